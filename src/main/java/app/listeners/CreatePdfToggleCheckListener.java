/*
 * Copies a toggle's checked state into the create-PDF settings' fitToPage flag on every change,
 * without refreshing the screen or saving anything.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.allen.library.SuperTextView;
import com.nornezo.lorvetix.activity.pdf.create.CreatePdfSettingsActivity;

public final class CreatePdfToggleCheckListener implements SuperTextView.f {

    public final CreatePdfSettingsActivity activity;

    public CreatePdfToggleCheckListener(CreatePdfSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.settings.fitToPage = isChecked;
    }
}
