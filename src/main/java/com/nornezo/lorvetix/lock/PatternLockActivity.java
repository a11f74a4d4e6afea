/*
 * Shows a pattern-lock screen whose behaviour depends on an integer mode read from the launching
 * intent. Mode 0 attaches a PatternSetupListener, mode 1 a PatternResetListener, and mode 2 a
 * PatternConfirmListener; 2 is also the default when the extra is absent. Each listener is built
 * with the activity itself, whose public fields failCount, step, hint and result are open to it as
 * shared state. The static helpers take the activity as an argument, either to update the hint and
 * title views or to return result to the caller and close. initContent must have built binding
 * before any helper runs.
 */
package com.nornezo.lorvetix.lock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.andrognito.patternlockview.PatternLockView;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.BaseActivity;
import com.nornezo.lib.util.StatusBarUtils;
import com.nornezo.lib.util.WindowUtils;

import app.util.text.StringDecoder;
import databinding.PatternLockBinding;

import pinlock.PatternCallback;
import pinlock.PatternConfirmListener;
import pinlock.PatternResetListener;
import pinlock.PatternSetupListener;

public class PatternLockActivity extends BaseActivity {
    /**
     * Equal to setup mode 0, so a new activity starts in that mode until initContent overwrites it
     * from the intent.
     */
    public static final int MODE_NONE = 0;
    public int mode = MODE_NONE;
    public PatternLockBinding binding;
    public int failCount = 0;

    /**
     * Reset to 0 when setup or reset mode starts; confirm mode leaves it at its current value.
     */
    public int step = 0;

    public String hint = "";
    /**
     * Holds the string passed in by the launcher and is what finishWithResult sends back.
     * getStringExtra gives null when that extra is missing, so this can be null after initContent.
     */
    public String result = "";


    /**
     * Makes the hint view visible before setting its text, so a hint hidden by the layout appears.
     */
    public static void showHint(PatternLockActivity activity, String hint) {
        activity.binding.hintView.setVisibility(View.VISIBLE);
        activity.binding.hintView.setText(hint);
    }

    /**
     * Reports the error through the title, replacing the mode's title and turning the text white;
     * nothing here restores the earlier colour.
     */
    public static void showError(PatternLockActivity activity, String error) {
        activity.binding.titleView.setText(error);
        activity.binding.titleView.setTextColor(activity.getResources().getColor(android.R.color.white));
    }

    /**
     * Sets RESULT_OK with result only for modes 0, 1 and 2. Any other mode calls no setResult, so
     * the caller gets Android's default canceled code. finish() runs in every case.
     */
    public static void finishWithResult(PatternLockActivity activity) {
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


    /**
     * missingId always holds the id currently being looked up, so the exception at the end names
     * the first child that is absent.
     */
    @Override
    public final void initContent(Bundle bundle) {
        View view = getLayoutInflater().inflate(R.layout.bc, null, false);
        // binds the layout's views; a missing one is reported by its resource name
        int missingId = R.id.gn;
        // The RelativeLayout and the ImageView are only checked for presence; the binding keeps
        // the other four views.
        if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.gn) != null) {
            missingId = R.id.v8;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.v8) != null) {
                missingId = R.id.a6v;
                PatternLockView patternLockView = (PatternLockView) ViewBindings.findChildViewById(view, R.id.a6v);
                if (patternLockView != null) {
                    missingId = R.id.ago;
                    TextView forgotButton = (TextView) ViewBindings.findChildViewById(view, R.id.ago);
                    if (forgotButton != null) {
                        missingId = R.id.ahm;
                        TextView hintView = (TextView) ViewBindings.findChildViewById(view, R.id.ahm);
                        if (hintView != null) {
                            missingId = R.id.am8;
                            TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.am8);
                            if (titleView != null) {
                                // The inflated root must itself be a LinearLayout; any other root
                                // type fails this cast with a ClassCastException instead of the
                                // missing-view exception.
                                LinearLayout root = (LinearLayout) view;
                                binding = new PatternLockBinding(root, patternLockView, forgotButton, hintView, titleView);
                                setContentView(root);

                                StatusBarUtils.applyTransparentStatusBar(this, false);
                                WindowUtils.applyBackground(getWindow(), R.color.dm);
                                // A missing mode extra falls back to 2, the confirm mode.
                                mode = getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                                result = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));

                                // Forgot closes the screen without calling setResult, so the
                                // launcher gets a canceled result and PatternLockContract does not
                                // call its callback.
                                binding.forgotButton.setOnClickListener(v -> {
                                    finish();
                                });
                                // A mode outside 0 to 2 keeps the title from the layout and
                                // attaches no listener, so drawing a pattern does nothing.
                                switch (mode) {
                                    case 0: {
                                        binding.titleView.setText(R.string.yq);
                                        binding.patternLockView.addPatternLockListener(new PatternSetupListener(this));
                                        step = 0;
                                        break;
                                    }
                                    case 2:
                                        binding.titleView.setText(R.string.lj);
                                        binding.patternLockView.addPatternLockListener(new PatternConfirmListener(this));
                                        break;
                                    case 1:
                                        binding.titleView.setText(R.string.lb);
                                        binding.patternLockView.addPatternLockListener(new PatternResetListener(this));
                                        step = 0;
                                        break;
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        // For example, if the hint view is absent, missingId is R.id.ahm, which was set just
        // before that failed lookup.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(resourceName));
    }

    /**
     * Input for PatternLockContract.createIntent: input becomes the intent's string extra and the
     * contract keeps callback. The no-argument constructor throws a NullPointerException, so
     * instances come from the int constructor, which ignores its argument and leaves both fields
     * null until they are set.
     */
    public static final class LaunchArgs {
        public String input;
        public PatternCallback callback;

        public LaunchArgs() {
            throw null;
        }

        public LaunchArgs(int i) {
        }
    }
}
