/*
 * One click listener shared by two screens, where mode chooses both the behaviour and the type the
 * host is cast to. Mode 0 expects a CreatePdfSettingsActivity: if its template adapter's selection
 * is not position 0 it shows an info toast, otherwise it opens the three-item orientation list
 * handled by CreatePdfOrientationListener. Any other mode expects an AiChatPolicyActivity and only
 * finishes it.
 */
package app.listeners;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Toast;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.BaseActivity;
import com.nornezo.lorvetix.activity.pdf.create.CreatePdfSettingsActivity;
import com.nornezo.lorvetix.ai.ui.AiChatPolicyActivity;
import com.nornezo.lib.util.DialogUtils;

import java.util.Arrays;

import toast.ToastUtil;

public final class CreatePdfSettingsClickHandler implements View.OnClickListener {

    public final int mode;
    public final BaseActivity host;

    /**
     * The host must match the mode, because onClick casts it and a mismatch throws
     * ClassCastException only when the view is clicked.
     */
    public CreatePdfSettingsClickHandler(BaseActivity activity, int mode) {
        this.mode = mode;
        this.host = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                CreatePdfSettingsActivity activity = (CreatePdfSettingsActivity) this.host;
                if (activity.templateAdapter.selectedPosition != 0) {
                    Typeface typeface = ToastUtil.typeface;
                    ToastUtil.makeInfoToast(activity, Toast.LENGTH_SHORT,
                            activity.getString(R.string.un)).show();
                } else {
                    // This list order fixes the indexes in CreatePdfOrientationListener: u1 is
                    // index 0, u3 index 1 and u2 index 2.
                    DialogUtils.showListDialog(activity, activity.getString(R.string.u0),
                            Arrays.asList(activity.getString(R.string.u1), activity.getString(R.string.u3),
                                    activity.getString(R.string.u2)), new CreatePdfOrientationListener(activity),
                            new com.google.android.gms.common.api.b_2(1));
                }
                break;
            }

            default: {
                AiChatPolicyActivity activity = (AiChatPolicyActivity) this.host;
                activity.finish();
            }
        }
    }
}
