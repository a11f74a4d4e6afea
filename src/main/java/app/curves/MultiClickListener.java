package app.curves;

import android.text.TextUtils;
import android.view.View;

import com.nornezo.lorvetix.activity.CloudClickFunction;
import com.nornezo.lorvetix.activity.image.doodle.EditorActivity;
import com.nornezo.lorvetix.ai.ui.AiRewriteActivity;

public final class MultiClickListener implements View.OnClickListener {


    public final int action;
    public final Object target;

    public MultiClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }


    @Override
    public final void onClick(View view) {
        switch(this.action) {
            // kind 0 was the curves dialog's (CurvesDialogFragment: waits for the grid photo picker, not in the tree)
            case 1:
                ((CloudClickFunction) this.target).invoke(view);
                return;
            // kind 2 was another version's image editor (onActionClick), not this EditorActivity
            default:
                AiRewriteActivity  binding2 = (AiRewriteActivity)this.target;
                String text = binding2.getBinding().sourceText.getText().toString();
                if(!TextUtils.isEmpty(text)) {
                    binding2.getBinding().targetText.setText(text);
                }

        }
    }
}
