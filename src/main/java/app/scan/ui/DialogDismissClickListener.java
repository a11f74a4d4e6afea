/*
 * Click listener that calls openScanner on its OcrResultFragment, as DialogActionClickListener
 * does for action 0, but with no cast.
 */
package app.scan.ui;

import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {

    public final OcrResultFragment dialog;

    public DialogDismissClickListener(OcrResultFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.openScanner();
    }
}
