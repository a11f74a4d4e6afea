/*
 * Writes each change of a toggle into the PDF settings' checked flag at once, without refreshing
 * the screen.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.allen.library.SuperTextView;
import com.nornezo.lorvetix.activity.pdf.create.PdfSettingActivity;

public final class PdfSettingToggleCheckListener implements SuperTextView.f {

    public final PdfSettingActivity activity;

    public PdfSettingToggleCheckListener(PdfSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.settings.checked = isChecked;
    }
}
