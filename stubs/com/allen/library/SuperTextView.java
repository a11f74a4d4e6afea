// Stand-in for SuperTextView (com.github.lygttpod:SuperTextView, JitPack, not served): a settings row with a left title
// and subtitle, a centre text, a right text with an optional icon and an optional switch. Only the members the app
// calls, under the minified names it calls them by (r = right text, n = left subtitle, t = switch state, q = right
// icon, o = show the switch, p/s/m = row/right/left click listeners, t1 = switch listener, c = centre view).
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.nornezo.lorvetix.R;

public class SuperTextView extends LinearLayout {
    /** Left text clicked. */
    public interface c_2 {
        default void a() {
        }
    }

    /** Right text or icon clicked. */
    public interface d_2 {
        void a();
    }

    /** Row clicked. */
    public interface e_2 {
        void a();
    }

    /** Switch turned. */
    public interface f {
        void onCheckedChanged(CompoundButton button, boolean checked);
    }

    public final TextView leftText;
    public final TextView leftBottomText;
    public final TextView rightText;
    public final BaseTextView c;
    public final SwitchCompat switchView;
    public f t1;
    private boolean quiet;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout left = new LinearLayout(context);
        left.setOrientation(VERTICAL);
        leftText = new TextView(context);
        leftBottomText = new TextView(context);
        left.addView(leftText);
        left.addView(leftBottomText);
        addView(left, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        c = new BaseTextView(context);
        addView(c);
        rightText = new TextView(context);
        addView(rightText);
        switchView = new SwitchCompat(context);
        switchView.setVisibility(GONE);
        switchView.setOnCheckedChangeListener((button, checked) -> {
            if (!quiet && t1 != null) {
                t1.onCheckedChanged(button, checked);
            }
        });
        addView(switchView);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        leftText.setText(a.getString(R.styleable.SuperTextView_sLeftTextString));
        n(a.getString(R.styleable.SuperTextView_sLeftBottomTextString));
        r(a.getString(R.styleable.SuperTextView_sRightTextString));
        if (a.getBoolean(R.styleable.SuperTextView_sUseSwitch, false)) {
            o();
        }
        a.recycle();
    }

    public SuperTextView r(String text) {
        rightText.setText(text);
        return this;
    }

    public SuperTextView n(String text) {
        leftBottomText.setText(text);
        leftBottomText.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
        return this;
    }

    /** Sets the switch without reporting it to t1 (only a turn by hand is reported). */
    public SuperTextView t(boolean checked) {
        quiet = true;
        switchView.setChecked(checked);
        quiet = false;
        return this;
    }

    public SuperTextView o() {
        switchView.setVisibility(VISIBLE);
        return this;
    }

    public SuperTextView q(int drawableRes) {
        rightText.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0);
        return this;
    }

    public SuperTextView p(e_2 listener) {
        setOnClickListener(listener == null ? null : v -> listener.a());
        return this;
    }

    public SuperTextView s(d_2 listener) {
        rightText.setOnClickListener(listener == null ? null : v -> listener.a());
        return this;
    }

    public SuperTextView m(c_2 listener) {
        leftText.setOnClickListener(listener == null ? null : v -> listener.a());
        return this;
    }

    public SwitchCompat getSwitch() {
        return switchView;
    }
}
