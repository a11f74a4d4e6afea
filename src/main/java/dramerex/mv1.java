package dramerex;

import android.view.View;

/** Merged click lambda (target, kind) that R8 placed in this package; only kind 3 (a button of the AI summary page,
 *  AiSummarizeActivity) is named in the tree, and no code tells its action. */
public final class mv1 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public mv1(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}
