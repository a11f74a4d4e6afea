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

import ft.w_2;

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
                if (binding.isAdded()) {
                    binding.dismiss();
                }

                break;
            }

            case 1: {
                ((ManageImageActivity)target).finish();
                break;
            }

            case 2: {
                EditorActivity binding = (EditorActivity)target;
                SelectableItem selectionView = binding.touchHandler.selectedItem;

                DoodleView doodleView = binding.doodleView;
                if (selectionView != null && doodleView != null) {
                    // Move the selected item to the end of the item list so it is drawn on top
                    ArrayList items = doodleView.v;
                    items.remove(selectionView);
                    items.add(selectionView);
                    doodleView.d(2);
                    doodleView.a();
                }

                break;
            }

            default: {
                AiRewriteActivity activity = (AiRewriteActivity)target;
                String text = activity.getBinding().sourceText.getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    w_2.d(LifecycleOwnerKt.getLifecycleScope(activity),
                            nt.b_2.b,
                            null,
                            new RewriteTextAction(text, null),
                            2
                    );
                    uq.a_2.e(activity, 0, activity.getString(R.string.a1f)).show();
                }

                break;
            }
        }
    }
}
