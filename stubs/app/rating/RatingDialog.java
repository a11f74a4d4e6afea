// Stand-in for the rating dialog library (not served): stars and a message; a rating at or above the threshold opens
// the store page, a lower one asks for feedback, which goes to the submit listener.
package app.rating;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import inputdialog.InputDialog;

public class RatingDialog extends AppCompatDialog {
    public final Builder builder;
    public RatingBar ratingBar;
    public EditText feedbackView;
    public Button confirmView;
    /** The neutral ("not now") button, hidden unless the dialog shows it. */
    public Button optionalView;

    public RatingDialog(Context context, Builder builder) {
        super(context);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 48, 48, 48);
        if (builder.icon != null) {
            ImageView icon = new ImageView(context);
            icon.setImageDrawable(builder.icon);
            root.addView(icon);
        }
        TextView title = new TextView(context);
        title.setText(builder.title);
        root.addView(title);
        if (builder.message != null) {
            TextView message = new TextView(context);
            message.setText(builder.message);
            root.addView(message);
        }
        ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        root.addView(ratingBar, new LinearLayout.LayoutParams(-2, -2));
        feedbackView = new EditText(context);
        feedbackView.setHint(builder.feedbackHint);
        feedbackView.setVisibility(View.GONE);
        root.addView(feedbackView);
        confirmView = new Button(context);
        confirmView.setText(builder.confirmButtonText != null ? builder.confirmButtonText : builder.positiveText);
        confirmView.setOnClickListener(v -> confirm());
        root.addView(confirmView);
        optionalView = new Button(context);
        optionalView.setText(builder.neutralText != null ? builder.neutralText : builder.negativeText);
        optionalView.setVisibility(View.GONE);
        optionalView.setOnClickListener(v -> {
            if (builder.neutralCallback != null) {
                builder.neutralCallback.onCancel();
            }
            dismiss();
        });
        root.addView(optionalView);
        setContentView(root);
    }

    private void confirm() {
        if (feedbackView.getVisibility() == View.VISIBLE) {
            if (builder.submitListener != null) {
                builder.submitListener.onSubmit(feedbackView.getText().toString());
            }
            dismiss();
        } else if (ratingBar.getRating() >= builder.threshold) {
            try {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(builder.storeUrl))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException ignored) {
            }
            dismiss();
        } else if (ratingBar.getRating() > 0) {
            if (builder.formTitle != null) {
                setTitle(builder.formTitle);
            }
            ratingBar.setVisibility(View.GONE);
            feedbackView.setVisibility(View.VISIBLE);
            confirmView.setText(builder.submitText != null ? builder.submitText : builder.confirmButtonText);
        }
    }

    public static class Builder {
        public float threshold = 3f;
        public String storeUrl;
        public Drawable icon;
        public String title;
        public int titleTextColor;
        public String message;
        public String positiveText;
        public String negativeText;
        public String neutralText;
        public String formTitle;
        public String submitText;
        public String cancelText;
        public String feedbackHint;
        public String rateHint;
        public String confirmButtonText;
        public String cancelButtonText;
        public int neutralButtonColor;
        public int confirmButtonColor;
        public int accentColor;
        public InputDialog.Builder.CancelCallback neutralCallback;
        public InputDialog.Builder.Callback submitListener;
    }
}
