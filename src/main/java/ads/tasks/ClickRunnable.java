package ads.tasks;

import android.graphics.Typeface;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.CloudActivity;
import com.nornezo.lorvetix.activity.tool.PdfToImageActivity;

import toast.ToastUtil;

// Runs one of six bundled actions, chosen by the kind.
public final class ClickRunnable implements Runnable {
    /**
     * The target's type must match the kind, or run throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ClickRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        // Kind 0 needs an x_2, 1 a q4_2, 2 a t3_2, 3 a c_2, 4 a CloudActivity and any other kind a
        // PdfToImageActivity.
        switch (kind) {
            // kinds 0 to 3 (Vungle's x_2, AppLovin's q4_2 and t3_2, Mintegral's retry c_2) are the ad SDKs', not built
            case 4:
                CloudActivity cloudActivity = (CloudActivity) target;
                ToastUtil.makeText(cloudActivity, cloudActivity.getString(R.string.d3)).show();
                return;
            default:
                PdfToImageActivity pdfToImageActivity = (PdfToImageActivity) target;
                // The loading indicator is hidden before the type-0 toast is shown.
                pdfToImageActivity.hideLoading();
                Typeface typeface = ToastUtil.typeface;
                ToastUtil.makeTextOfType(pdfToImageActivity, 0, pdfToImageActivity.getString(R.string.ih)).show();
                return;
        }
    }
}
