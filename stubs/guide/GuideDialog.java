// Stand-in for the guide-tip dialog library (not served here): a full-screen dialog over a mask colour
// that shows a layout just below a target view, with the enter and exit slide animations it is given.
package guide;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

public class GuideDialog {
    public final Dialog dialog;
    public View contentView;
    private final Activity activity;
    private int layoutRes;
    private int maskColor;
    private View targetView;
    private int offset;
    private int paddingX;
    private int paddingY;
    private TranslateAnimation enter;
    private TranslateAnimation exit;

    public GuideDialog(Activity activity) {
        this.activity = activity;
        this.dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    public void setLayout(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public void setMaskColor(int color) {
        this.maskColor = color;
    }

    public void setTargetView(View view) {
        this.targetView = view;
    }

    /** enter: true for the show animation, false for the dismiss one; values are fromX, toX, fromY, toY. */
    public void setAnimation(boolean enter, int repeat, int durationMs, float... values) {
        float[] v = java.util.Arrays.copyOf(values, 4);
        TranslateAnimation animation = new TranslateAnimation(v[0], v[1], v[2], v[3]);
        animation.setDuration(durationMs);
        animation.setRepeatCount(repeat - 1);
        if (enter) {
            this.enter = animation;
        } else {
            this.exit = animation;
        }
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setPadding(int x, int y) {
        this.paddingX = x;
        this.paddingY = y;
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    /** Inflates the tip layout and places it under the target view. */
    public void prepare() {
        FrameLayout root = new FrameLayout(activity);
        root.setBackground(new ColorDrawable(maskColor & 0x99FFFFFF));
        contentView = LayoutInflater.from(activity).inflate(layoutRes, root, false);
        contentView.setPadding(paddingX, paddingY, paddingX, paddingY);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        if (targetView != null) {
            int[] location = new int[2];
            targetView.getLocationInWindow(location);
            params.topMargin = location[1] + targetView.getHeight() + offset;
        }
        root.addView(contentView, params);
        dialog.setContentView(root);
    }

    public void show() {
        dialog.show();
        if (enter != null) {
            contentView.startAnimation(enter);
        }
    }

    public void dismiss() {
        if (exit != null) {
            contentView.startAnimation(exit);
        }
        dialog.dismiss();
    }
}
