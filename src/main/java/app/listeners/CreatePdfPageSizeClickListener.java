/*
 * Opens the page-size picker from the create-PDF settings screen, passing the current
 * settings.subject value as an extra under a decoded key. The picker's result comes back to that
 * screen's activity-result callback under request code 10002.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.util.text.StringDecoder;

import com.nornezo.lorvetix.activity.SelectPdfPageSizeActivity;
import com.nornezo.lorvetix.activity.pdf.create.CreatePdfSettingsActivity;

public final class CreatePdfPageSizeClickListener implements View.OnClickListener {

    public final CreatePdfSettingsActivity activity;

    public CreatePdfPageSizeClickListener(CreatePdfSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CreatePdfSettingsActivity act = this.activity;
        Intent intent = new Intent(act, SelectPdfPageSizeActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), act.settings.subject);
        act.startActivityForResult(intent, 10002);
    }
}
