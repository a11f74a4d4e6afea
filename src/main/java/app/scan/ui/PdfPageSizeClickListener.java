/*
 * Starts SelectPdfPageSizeActivity from a SettingsFragment when the SuperTextView callback a()
 * fires. It passes the name of the page size ScanService currently holds.
 */
package app.scan.ui;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.allen.library.SuperTextView;
import com.nornezo.lorvetix.activity.SelectPdfPageSizeActivity;
import com.nornezo.lorvetix.layer.data.core.ScanService;

import app.util.text.StringDecoder;

/**
 * PDF 頁面尺寸選擇的點擊監聽器。
 */
public final class PdfPageSizeClickListener implements SuperTextView.e_2 {

    public final SettingsFragment fragment;

    public PdfPageSizeClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        Fragment f = this.fragment;
        Intent intent = new Intent(f.getActivity(), SelectPdfPageSizeActivity.class);
        intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), ScanService.getInstance().getPdfPageSize().name);
        // Started through the fragment, so request 5555 comes back to the SettingsFragment's
        // onActivityResult.
        f.startActivityForResult(intent, 5555);
    }
}
