/*
 * One click listener class serving two buttons, chosen by action. With 0, it copies an
 * OcrResultFragment's OCR data, converted to text by OcrConverter, to the clipboard and shows a
 * toast. With any other value, it logs a click event and opens a PdfMenuFragment's file selector.
 */
package app.scan.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.nornezo.lorvetix.R;
import com.nornezo.lib.util.MiscUtil;

import app.image.upload.OcrConverter;
import app.util.text.StringDecoder;
import toast.ToastUtil;

public final class CopyClickListener2 implements View.OnClickListener {
    public final int action;
    public final Fragment fragment;

    public CopyClickListener2(Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    public final void onClick(View v) {
        Fragment fragment = this.fragment;
        // The fragment is cast according to action. Action 0 must come with an OcrResultFragment
        // and any other value with a PdfMenuFragment, or a ClassCastException is thrown.
        switch (this.action) {
            case 0: {
                OcrResultFragment fragment3 = (OcrResultFragment) fragment;
                Context context = fragment3.requireContext();
                com.google.gson.Gson gson = OcrConverter.gson;
                MiscUtil.copyToClipboard(context, OcrConverter.dataToString(fragment3.ocrInfo));
                // The toast is built with the fragment's current context, which is null if the
                // fragment has been detached by then.
                ToastUtil.make(fragment3.getContext(), 1, fragment3.getString(R.string.f5)).show();
                break;
            }
            default: {
                PdfMenuFragment fragment2 = (PdfMenuFragment) fragment;
                MiscUtil.logClickEvent(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                fragment2.launchFileSelector(20010, 1);
                break;
            }
        }
    }
}
