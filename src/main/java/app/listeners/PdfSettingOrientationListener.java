/*
 * Turns the index picked in the orientation list into a PdfPageOrientation on the PDF settings
 * screen, then refreshes that screen. Indexes 0, 1 and 2 give AUTO_FIT, PORTRAIT and LANDSCAPE,
 * the order used by PdfSettingClickHandler.
 */
package app.listeners;

import com.afollestad.materialdialogs.MaterialDialog;

import com.nornezo.lorvetix.activity.pdf.create.PdfSettingActivity;
import com.nornezo.lorvetix.layer.data.core.PdfPageOrientation;
import com.nornezo.lib.util.DialogUtils;

public final class PdfSettingOrientationListener implements DialogUtils.ListCallback {

    public final PdfSettingActivity activity;

    public PdfSettingOrientationListener(PdfSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(MaterialDialog which, int index) {
        PdfSettingActivity act = this.activity;
        switch (index) {
            case 0: {
                act.settings.orientation = PdfPageOrientation.AUTO_FIT;
                break;
            }
            case 1: {
                act.settings.orientation = PdfPageOrientation.PORTRAIT;
                break;
            }
            case 2: {
                act.settings.orientation = PdfPageOrientation.LANDSCAPE;
                break;
            }
        }
        // An index outside 0 to 2 keeps the old orientation, though the refresh still happens.
        act.refreshUi();
    }
}
