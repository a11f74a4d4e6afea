package scanner;

import android.view.View;

import app.scan.ui.OcrResultFragment;

/** Merged click lambda (target, kind) that R8 placed in this package; kind 2 is the OCR result's key/value block's
 *  scan button, which opens the scanner on the page again. */
public final class ScannerClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ScannerClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((OcrResultFragment) target).openScanner();
    }
}
