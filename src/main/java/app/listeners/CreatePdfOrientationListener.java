/*
 * Maps the index chosen in an orientation list dialog onto the create-PDF settings and refreshes
 * the screen. Index 0 gives AUTO_FIT, 1 PORTRAIT and 2 LANDSCAPE, matching the order of the three
 * strings CreatePdfSettingsClickHandler passes to the list dialog.
 */
package app.listeners;

import com.afollestad.materialdialogs.MaterialDialog;

import com.nornezo.lorvetix.activity.pdf.create.CreatePdfSettingsActivity;
import com.nornezo.lorvetix.layer.data.core.PdfPageOrientation;
import com.nornezo.lib.util.DialogUtils;

public final class CreatePdfOrientationListener implements DialogUtils.ListCallback {

    public final CreatePdfSettingsActivity activity;

    public CreatePdfOrientationListener(CreatePdfSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(MaterialDialog dialog, int index) {
        CreatePdfSettingsActivity act = this.activity;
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
        // Any other index leaves the orientation unchanged, but the UI is refreshed either way.
        act.refreshUi();
    }
}
