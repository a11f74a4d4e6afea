/*
 * Click listener shared by three screens, with mode choosing both the action and the type the host
 * is cast to. Mode 0 on a PdfSettingActivity shows an info toast when the template is FREE and
 * otherwise opens the three-item orientation list handled by PdfSettingOrientationListener. Mode 1
 * on an EditWatermarkActivity clears its visible flag and invalidates the canvas. Any other mode
 * finishes an OcrTakeTextActivity.
 */
package app.listeners;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Toast;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.BaseActivity;
import com.nornezo.lorvetix.activity.pdf.create.PdfSettingActivity;
import com.nornezo.lorvetix.activity.pdf.edit.EditWatermarkActivity;
import com.nornezo.lorvetix.ai.ui.OcrTakeTextActivity;
import com.nornezo.lorvetix.layer.data.core.PdfTemplate;
import com.nornezo.lib.util.DialogUtils;

import java.util.Arrays;

import toast.ToastUtil;

public final class PdfSettingClickHandler implements View.OnClickListener {

    public final int mode;
    public final BaseActivity host;

    /**
     * A host that does not match the mode throws ClassCastException only when the view is clicked.
     */
    public PdfSettingClickHandler(BaseActivity activity, int mode) {
        this.mode = mode;
        this.host = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                PdfSettingActivity activity = (PdfSettingActivity) this.host;
                if (activity.settings.template == PdfTemplate.FREE) {
                    Typeface typeface = ToastUtil.typeface;
                    ToastUtil.makeInfoToast(activity, Toast.LENGTH_SHORT,
                            activity.getString(R.string.un)).show();
                } else {
                    // This list order fixes the indexes in PdfSettingOrientationListener: u1 is 0
                    // for AUTO_FIT, u3 is 1 for PORTRAIT, u2 is 2 for LANDSCAPE; EmptyRunnable
                    // fills the callback slot with no action.
                    DialogUtils.showListDialog(activity, activity.getString(R.string.u0),
                            Arrays.asList(activity.getString(R.string.u1), activity.getString(R.string.u3),
                                    activity.getString(R.string.u2)), new PdfSettingOrientationListener(activity),
                            new EmptyRunnable());
                }
                break;
            }

            case 1: {
                EditWatermarkActivity activity = (EditWatermarkActivity) this.host;
                activity.visible = false;
                // Invalidating makes the canvas redraw with the cleared flag instead of keeping
                // the old drawing until some later redraw.
                activity.canvasView.invalidate();
                break;
            }
            default: {
                OcrTakeTextActivity activity = (OcrTakeTextActivity) this.host;
                activity.finish();
            }
        }
    }
}
