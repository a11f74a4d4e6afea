/*
 * Dispatches a click by action code. Code 0 passes the clicked view to a CurvesDialogFragment's
 * selectChannel while it is attached, and 1 passes it to a CloudClickFunction. Any other code
 * copies an AiRewriteActivity's source text into its target field.
 */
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
            case 0:
                CurvesDialogFragment binding = (CurvesDialogFragment)this.target;
                // A detached fragment ignores the click.
                if (binding.isAdded()) {
                    binding.selectChannel(view);
                }

                return;
            case 1:
                ((CloudClickFunction) this.target).invoke(view);
                return;
            // kind 2 was another version's image editor (onActionClick), not this EditorActivity
            default:
                AiRewriteActivity  binding2 = (AiRewriteActivity)this.target;
                String text = binding2.getBinding().sourceText.getText().toString();
                // Empty source text leaves the target text as it was instead of clearing it.
                if(!TextUtils.isEmpty(text)) {
                    binding2.getBinding().targetText.setText(text);
                }

        }
    }
}
