package com.nornezo.lorvetix.lock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;


import com.andrognito.patternlockview.PatternLockView;
import com.nornezo.lorvetix.AppRunner;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.SplashActivity;
import com.nornezo.lorvetix.ads.Ads;
import com.nornezo.lorvetix.layer.data.KV;

import org.robolectric.Robolectric;

/** What a person does on the lock screens, and the splash's lock check, for the lock tests. */
final class LockScreens {
    private LockScreens() {
    }

    /** Opens a lock screen as the settings would, in the given mode (0 set, 1 change, 2 unlock). */
    static <T extends Activity> T open(Class<T> type, int mode) {
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("com.nornezo.lorvetix", type.getName());
        intent.putExtra("", mode);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the app as on a later start, past the splash's ad, up to its lock check; returns the splash. */
    static Activity startWithLockCheck(AppRunner runner) {
        Ads.freshProcess();
        KV.putBoolean(SplashActivity.FIRST_START_KEY, false);
        Activity splash = runner.start(500);
        Ads.closeAd(runner.run(2500));
        runner.run(300);
        return splash;
    }

    /** Keys in a PIN on the PIN screen's keypad. */
    static void keyIn(Activity pinScreen, String pin) {
        ViewGroup keypad = pinScreen.findViewById(R.id.a6v);
        for (char digit : pin.toCharArray()) {
            for (int i = 0; i < keypad.getChildCount(); i++) {
                View key = keypad.getChildAt(i);
                if (((Button) key).getText().toString().equals(String.valueOf(digit))) {
                    key.performClick();
                }
            }
        }
    }

    /** Draws a pattern through the given dots (row * 3 + column) on the pattern screen. */
    static void draw(Activity patternScreen, int... dots) {
        PatternLockView view = patternScreen.findViewById(R.id.a6v);
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            float x = (dots[i] % 3 + 0.5f) * view.getWidth() / 3;
            float y = (dots[i] / 3 + 0.5f) * view.getHeight() / 3;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 0, 0, 0));
    }
}
