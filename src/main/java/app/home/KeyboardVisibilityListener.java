/*
 * Detects the soft keyboard on each global layout of the watched view by comparing the window's
 * visible frame with the full screen height. The constructor registers the listener itself. Only
 * transitions are reported: keyboardShown remembers the last state, so listeners get one
 * onKeyboardShown per appearance and one onKeyboardHidden per disappearance.
 */
package app.home;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.text.StringDecoder;
import app.AppContext;

import java.util.LinkedList;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LinkedList<KeyboardListener> listeners;
    /**
     * Full screen height in pixels. It is -1 until the first layout, then cached and measured
     * again only while it is zero or less.
     */
    public int lastHeight;
    public boolean keyboardShown;
    public final View view;

    public KeyboardVisibilityListener(ConstraintLayout contentView) {
        this.listeners = new LinkedList<>();
        this.lastHeight = -1;
        this.view = contentView;
        this.keyboardShown = false;
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public final void addListener(KeyboardListener keyboardListener) {
        this.listeners.add(keyboardListener);
    }

    @Override
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        View view = this.view;
        ((Activity) view.getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        if (this.lastHeight <= 0) {
            if (Build.VERSION.SDK_INT >= 30) {
                int iHeight = ((Activity) view.getContext()).getWindowManager().getCurrentWindowMetrics().getBounds().height();
                StringDecoder.xorDecode(new byte[]{}, new byte[]{});
                StringDecoder.xorDecode(new byte[]{},
                        new byte[]{});
                this.lastHeight = iHeight;
            } else {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                ((Activity) view.getContext()).getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
                this.lastHeight = displayMetrics.heightPixels;
            }
        }
        // Pixels of screen below the visible frame. The navigation bar height is subtracted next,
        // so the bar alone is not taken for a keyboard.
        int navigationBarHeight = this.lastHeight - rect.bottom;
        Resources resources = AppContext.get().getResources();
        int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // An identifier of 0 means the dimension was not found, so nothing is subtracted.
        int dimensionPixelSize = identifier != 0 ? resources.getDimensionPixelSize(identifier) : 0;
        int i = navigationBarHeight - dimensionPixelSize;
        // The keyboard counts as shown once it covers more than a fifth of the screen height.
        if (!this.keyboardShown && i > this.lastHeight / 5) {
            // Example: a height of 2400, a frame bottom of 1400 and a bar of 120 give 880, which
            // is above 480, so listeners get onKeyboardShown(880).
            this.keyboardShown = true;
            for (KeyboardListener keyboardListener : this.listeners) {
                if (keyboardListener != null) {
                    keyboardListener.onKeyboardShown(i);
                }
            }
            return;
        }
        // A value of exactly one fifth changes neither state, because hiding needs the value to
        // fall strictly below it. In the example, a frame bottom back at 2280 gives 0, which
        // reports hidden.
        if (!this.keyboardShown || i >= this.lastHeight / 5) {
            return;
        }
        this.keyboardShown = false;
        for (KeyboardListener keyboardListener2 : this.listeners) {
            if (keyboardListener2 != null) {
                keyboardListener2.onKeyboardHidden();
            }
        }
    }

    public interface KeyboardListener {

        void onKeyboardHidden();

        void onKeyboardShown(int keyboardHeightPx);
    }
}
