/*
 * Shows a PIN-lock screen whose mode comes from the launching intent. Mode 0 attaches a
 * PinLockCallback, mode 1 a PinConfirmCallback, and mode 2 a PinCheckListener; 2 is also the
 * default. Views are looked up directly after setContentView, and the indicator dots are attached
 * to the PIN view. The listeners and ForgotClickListener receive the activity, whose public views
 * and fields they share. The static helpers set the title or return result and finish.
 */
package com.nornezo.lorvetix.lock;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;
import com.google.android.gms.internal.measurement.PinCheckListener;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.BaseActivity;
import com.nornezo.lib.util.StatusBarUtils;
import com.nornezo.lib.util.WindowUtils;

import app.util.text.StringDecoder;

import pinlock.ForgotClickListener;
import pinlock.PinCallback;
import pinlock.PinConfirmCallback;
import pinlock.PinLockCallback;

public class PinLockActivity extends BaseActivity {
    public static final int MODE_NONE = 0;
    public PinLockView pinLockView;
    public IndicatorDots indicatorDots;

    public TextView titleView;
    public TextView subtitleView;
    public TextView forgotButton;

    public int mode = MODE_NONE;
    public int failCount = 0;

    public int step = 0;

    public String hint = "";
    public String result = "";

    /**
     * Sets the error as the title text in white; calling this before initContent fails because
     * titleView is still null.
     */
    public static void showError(PinLockActivity activity, String error) {
        activity.titleView.setText(error);
        activity.titleView.setTextColor(activity.getResources().getColor(android.R.color.white));
    }

    /**
     * Same as the pattern screen: RESULT_OK with result for modes 0 to 2, no setResult for any
     * other mode, then finish.
     */
    public static void finishWithResult(PinLockActivity activity) {
        Intent intent = new Intent();
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.result);
        switch (activity.mode) {
            case 0:
                activity.setResult(RESULT_OK, intent);
                break;
            case 1:
                activity.setResult(RESULT_OK, intent);
                break;
            case 2:
                activity.setResult(RESULT_OK, intent);
                break;
        }
        activity.finish();
    }


    @Override
    public final void initContent(Bundle bundle) {
        setContentView(R.layout.bg);
        StatusBarUtils.applyTransparentStatusBar(this, false);
        WindowUtils.applyBackground(getWindow(), R.color.dm);
        // A missing mode extra means 2, the mode that uses PinCheckListener.
        mode = getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);

        // Unlike the pattern screen, a missing input extra gives an empty result rather than null.
        if (getIntent().hasExtra(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            result = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            result = "";
        }

        // These lookups are not null-checked, so a view missing from the layout fails at its first
        // use, for example at setOnClickListener or attachIndicatorDots.
        indicatorDots = (IndicatorDots) findViewById(R.id.qv);
        pinLockView = (PinLockView) findViewById(R.id.a6v);
        titleView = (TextView) findViewById(R.id.am8);
        ImageView image = (ImageView) findViewById(R.id.vj);
        forgotButton = (TextView) findViewById(R.id.ago);
        subtitleView = (TextView) findViewById(R.id.ahm);
        forgotButton.setOnClickListener(new ForgotClickListener(this));

        pinLockView.attachIndicatorDots(indicatorDots);

        // A mode outside 0 to 2 attaches no PIN listener and keeps the title from the layout.
        switch (mode) {
            case 0: {
                titleView.setText(R.string.yu);
                pinLockView.setPinLockListener(new PinLockCallback(this));
                step = 0;
                break;
            }
            case 2:
                titleView.setText(R.string.lc);
                pinLockView.setPinLockListener(new PinCheckListener(this));
                break;
            case 1:
                titleView.setText(R.string.la);
                pinLockView.setPinLockListener(new PinConfirmCallback(this));
                step = 0;
                break;
        }
    }

    /**
     * Input for PinLockContract.createIntent. The no-argument constructor throws a
     * NullPointerException, so instances come from the int constructor, which ignores its argument
     * and leaves input and callback null until they are set.
     */
    public static final class LaunchArgs {
        public String input;
        public PinCallback callback;

        public LaunchArgs() {
            throw null;
        }

        public LaunchArgs(int i) {
        }
    }
}
