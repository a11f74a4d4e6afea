/*
 * A RatingDialog whose Builder fills every label from string resources and points the store link
 * at this app's own package. The dialog shows its optional view once it is created.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;

import app.rating.RatingDialog;

import com.nornezo.lorvetix.R;

public final class RateAppDialog extends RatingDialog {
    public static final class Builder extends RatingDialog.Builder {
        public final Context context;

        public Builder(Context context) {
            threshold = 1f;
            storeUrl = "market://details?id=" + context.getPackageName();
            title = context.getString(R.string.w9);
            positiveText = context.getString(R.string.wa);
            negativeText = context.getString(R.string.wb);
            formTitle = context.getString(R.string.w_);
            submitText = context.getString(R.string.wc);
            cancelText = context.getString(R.string.w8);
            feedbackHint = context.getString(R.string.wd);
            this.context = context;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 0 is View.VISIBLE. This runs after super.onCreate, so optionalView must already be set
        // by the superclass at that point.
        this.optionalView.setVisibility(0);
    }

    public RateAppDialog(Context context, Builder builder) {
        super(context, builder);
    }

}
