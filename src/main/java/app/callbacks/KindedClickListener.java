/*
 * Click listener whose int kind is fixed at construction and chooses what a click does to the
 * stored target. It either opens the scanner of an OcrResultFragment or empties the text content
 * view of an AiScanTextActivity reached through its binding.
 */
package app.callbacks;

import android.view.View;

import com.nornezo.lorvetix.ai.ui.AiScanTextActivity;

import app.scan.ui.OcrResultFragment;

public final class KindedClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    /**
     * The target comes first and the kind second, and nothing checks that they agree until onClick
     * casts the target.
     */
    public KindedClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Target type follows kind: 1 an OcrResultFragment, otherwise an
     * AiScanTextActivity; a mismatch throws ClassCastException.
     */
    public final void onClick(View view) {
        switch (this.kind) {
            case 1:
                ((OcrResultFragment) this.target).openScanner();
                return;
            default:
                AiScanTextActivity aiScanTextActivity = (AiScanTextActivity) this.target;
                aiScanTextActivity.getBinding().textContent.setText("");
                return;
        }
    }
}
