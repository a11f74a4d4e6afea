/*
 * Click listener that casts its stored target to an AiScanTextActivity and finishes it; with only
 * a default branch, every kind value takes this path.
 */
package app.callbacks;

import android.view.View;

import com.nornezo.lorvetix.ai.ui.AiScanTextActivity;


public final class KindedClickListener2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    /**
     * Whatever kind is passed, the target must be an AiScanTextActivity.
     */
    public KindedClickListener2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            // kind 0 (InMobi l30.d) dropped: that type is not in the tree
            default:
                AiScanTextActivity aiScanTextActivity = (AiScanTextActivity) this.target;
                aiScanTextActivity.finish();
                return;
        }
    }
}
