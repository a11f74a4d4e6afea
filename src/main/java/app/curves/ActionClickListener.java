/*
 * Handles a click by action code, which also fixes the type target is cast to. Code 0 dismisses a
 * CurvesDialogFragment, 1 finishes a ManageImageActivity, and every other code treats target as an
 * AiRewriteActivity and starts a background rewrite of its source text.
 */
package app.curves;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.ai.handlers.RewriteTextAction;
import selection.SelectableItem;

import cn.hzw.doodle.DoodleView;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.ManageImageActivity;
import com.nornezo.lorvetix.activity.image.doodle.EditorActivity;
import com.nornezo.lorvetix.ai.ui.AiRewriteActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import toast.ToastUtil;

import java.util.ArrayList;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                CurvesDialogFragment binding = (CurvesDialogFragment)target;
                // A second tap after the fragment has closed finds it detached, so dismiss is
                // skipped.
                if (binding.isAdded()) {
                    binding.dismiss();
                }

                break;
            }

            case 1: {
                ((ManageImageActivity)target).finish();
                break;
            }

            // kind 2 was another version's image editor (its touch handler and item list), not this EditorActivity
            default: {
                // The default branch takes any code other than 0 or 1, so a different target type
                // here ends in a ClassCastException.
                AiRewriteActivity activity = (AiRewriteActivity)target;
                String text = activity.getBinding().sourceText.getText().toString();
                // Empty source text does nothing: no coroutine starts and no toast is shown.
                if (!TextUtils.isEmpty(text)) {
                    // The coroutine runs on the IO dispatcher inside the activity's lifecycle
                    // scope, so it is cancelled with that lifecycle. The text is captured at click
                    // time.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                            (scope, continuation) -> new RewriteTextAction(text).run(continuation));
                    // The toast appears as soon as the work is launched, not when the rewrite
                    // finishes.
                    ToastUtil.makeText(activity, 0, activity.getString(R.string.a1f)).show();
                }

                break;
            }
        }
    }
}
