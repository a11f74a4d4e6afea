// Stand-in for KProgressHUD (not served here): a dialog with a spinner, a label and a details label.
// Members carry the names the app calls: create/a, f (spin style), e (label), d (details label),
// c/setCancellable, g (show), b (dismiss), and the fields f (animation speed) and b (dim amount).
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {
    public int f = 1;
    public float b = 0f;
    private final Dialog dialog;
    private final TextView label;
    private final TextView details;

    private KProgressHUD(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(48, 48, 48, 48);
        box.addView(new ProgressBar(context));
        label = new TextView(context);
        details = new TextView(context);
        label.setVisibility(View.GONE);
        details.setVisibility(View.GONE);
        box.addView(label);
        box.addView(details);
        dialog.setContentView(box);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public static KProgressHUD a(Context context) {
        return create(context);
    }

    /** Spinning, indeterminate style: the only style this stand-in draws. */
    public KProgressHUD f() {
        return this;
    }

    public KProgressHUD e(String text) {
        label.setText(text);
        label.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public KProgressHUD d(String text) {
        details.setText(text);
        details.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    public KProgressHUD c(boolean cancellable) {
        return setCancellable(cancellable);
    }

    public KProgressHUD g() {
        if (b > 0f && dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(b);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void b() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
