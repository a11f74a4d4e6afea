/*
 * Click handler for an ActionSheet entry that copies the held text to the clipboard, shows a
 * success toast, then closes the sheet. It reaches the OcrResultFragment through the ViewHolderRef
 * wrapper.
 */
package app.scan.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.nornezo.lorvetix.R;
import com.nornezo.lib.util.MiscUtil;
import toast.ToastUtil;
import sheet.ActionSheet;

public final class CopyClickListener implements View.OnClickListener {
    public final ViewHolderRef fragment;
    public final String text;
    public final ActionSheet item;

    public CopyClickListener(ViewHolderRef fragment, String str, ActionSheet actionSheet) {
        this.fragment = fragment;
        this.text = str;
        this.item = actionSheet;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment.fragment;
        // requireContext throws IllegalStateException if the fragment is detached, so in that case
        // neither the toast nor the dismiss runs.
        MiscUtil.copyToClipboard(fragment.requireContext(), text);
        ToastUtil.success(fragment.getContext(), 1, fragment.getString(R.string.f5)).show();
        item.dismiss();
    }
}
