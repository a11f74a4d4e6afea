/*
 * Launches the page-size picker from the PDF settings screen with the current settings.pageSize as
 * an extra under a decoded key. The picker's result returns to that screen's activity-result
 * callback under request code 10002.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.util.text.StringDecoder;

import com.nornezo.lorvetix.activity.SelectPdfPageSizeActivity;
import com.nornezo.lorvetix.activity.pdf.create.PdfSettingActivity;

public final class PdfSettingPageSizeClickListener implements View.OnClickListener {

    public final PdfSettingActivity activity;

    public PdfSettingPageSizeClickListener(PdfSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PdfSettingActivity act = this.activity;
        Intent intent = new Intent(act, SelectPdfPageSizeActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), act.settings.pageSize);
        act.startActivityForResult(intent, 10002);
    }
}
