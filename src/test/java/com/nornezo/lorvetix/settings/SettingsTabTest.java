package com.nornezo.lorvetix.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.allen.library.SuperTextView;
import com.google.android.gms.measurement.internal.r1_2;
import com.nornezo.lib.ui.WebActivity;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.lock.PinLockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.home.LocaleManager;
import app.scan.ui.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {
    private final AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final SettingsFragment fragment = new SettingsFragment();

    private SettingsFragment show() {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Clicks the view showing the text, or its nearest clickable parent. */
    private static void clickText(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    @Test
    public void theSettingsTabShowsItsRows() {
        View root = show().getView();
        for (int label : new int[]{R.string.settings_lock, R.string.settings_language, R.string.settings_share,
                R.string.p6, R.string.settings_help}) {
            assertNotNull(find(root, host.getString(label)));
        }
        assertEquals(host.getString(R.string.fs), fragment.binding.languageItem.rightText.getText().toString());
        assertEquals(host.getString(R.string.a0p), fragment.binding.lockItem.leftBottomText.getText().toString());
    }

    @Test
    public void turningTheLockOnOpensItsSetUpAndASetPinShowsAsOn() {
        show();
        SuperTextView lock = fragment.binding.lockItem;
        lock.getSwitch().performClick();
        ShadowLooper.idleMainLooper();
        clickText(dialogView(), host.getString(R.string.vn));

        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(PinLockActivity.class.getName(), started.getComponent().getClassName());
        // The request's mode and name extras share one (hidden, empty) key, so the screen is opened in set-up mode here.
        Intent setUp = new Intent(started).putExtra("", 0);
        PinLockActivity pinScreen = Robolectric.buildActivity(PinLockActivity.class, setUp).setup().get();
        keyIn(pinScreen, "1357");
        keyIn(pinScreen, "1357");
        assertTrue(pinScreen.isFinishing());
        shadowOf(host).receiveResult(started, shadowOf(pinScreen).getResultCode(), shadowOf(pinScreen).getResultIntent());
        ShadowLooper.idleMainLooper();

        assertEquals(2, r1_2.b());
        assertTrue(lock.getSwitch().isChecked());
        assertEquals(host.getString(R.string.a0t), lock.leftBottomText.getText().toString());
    }

    private static void keyIn(Activity pinScreen, String pin) {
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

    @Test
    public void choosingALanguageSavesIt() {
        if (!LocaleManager.supportedLanguages.contains("de")) {
            LocaleManager.supportedLanguages.add("de");
        }
        show();
        fragment.binding.languageItem.performClick();
        ShadowLooper.idleMainLooper();
        clickText(dialogView(), "Deutsch");
        assertEquals("de", LocaleManager.getSavedLanguage());
    }

    @Test
    public void thePrivacyRowOpensThePolicyPage() {
        show();
        fragment.binding.aboutItem.performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
    }
}
