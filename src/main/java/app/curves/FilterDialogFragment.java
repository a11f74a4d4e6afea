/*
 * A full-screen dialog previews a bitmap under several adjustable effects rendered by the CGE
 * native library. A radio group picks which effect the four seek bars edit, and every bar change
 * runs applyFilter. applyFilter stores the bar positions under the checked effect in
 * adjustmentsByEffect, then rebuilds one multi-effect rule string from all stored entries.
 * Switching effects puts that effect's saved positions, or zeros, back onto the bars. Callers set
 * sourceBitmap before the view is created; it stays the unfiltered base for every render, and only
 * the preview image shows the result.
 */
package app.curves;

import dramerex.da_2;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import app.binding2.FilterBinding;
import app.seekbar.SeekChangeListener;
import app.util.text.StringDecoder;

import com.google.android.material.appbar.AppBarLayout;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.FilterHandler.ClickCallback;
import com.warkiz.widget.IndicatorSeekBar;

import java.util.HashMap;

import org.wysaid.nativePort.CGENativeLibrary;

public class FilterDialogFragment extends DialogFragment {

    public static final String TAG = StringDecoder.xorDecode(new byte[]{}, new byte[]{});

    public ClickCallback callback;
    /**
     * The unfiltered base image. It must be assigned before onCreateView, which displays it, and
     * every render passes it to the native filter instead of the previous preview. It is cleared
     * in onDestroy.
     */
    public Bitmap sourceBitmap;
    /**
     * Assigned in onCreateView only once every required child view has been found; applyFilter and
     * the listeners read the widgets through it.
     */
    public FilterBinding binding;
    /**
     * Holds the last seek-bar positions for each effect key. Entries are never removed here, so an
     * effect that has been adjusted stays in every later rule string, even while another effect is
     * checked.
     */
    public final HashMap<String, AdjustmentValues> adjustmentsByEffect = new HashMap<>();

    /**
     * Called by each seek bar's listener. It reads the four bars, stores them for the checked
     * effect, renders all stored effects in one native call and puts the result in the preview.
     */
    public final void applyFilter() {
        // The bars map to levels one to four in the order seekBar1, seekBar3, seekBar4, seekBar2.
        // The restore code in the radio group listener must use the same order, or switching
        // effects would move values onto the wrong bars.
        AdjustmentValues values = new AdjustmentValues(
                binding.seekBar1.getProgress(),
                binding.seekBar3.getProgress(),
                binding.seekBar4.getProgress(),
                binding.seekBar2.getProgress()
        );

        // Only the checked effect's entry is replaced. If none of the seven listed buttons is
        // checked, nothing new is stored, but earlier entries still render below.
        if (binding.effectGroup.getCheckedRadioButtonId() == R.id.a80) {
            adjustmentsByEffect.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), values);
        } else if (binding.effectGroup.getCheckedRadioButtonId() == R.id.pp) {
            adjustmentsByEffect.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), values);
        } else if (binding.effectGroup.getCheckedRadioButtonId() == R.id.e_) {
            adjustmentsByEffect.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), values);
        } else if (binding.effectGroup.getCheckedRadioButtonId() == R.id.a2x) {
            adjustmentsByEffect.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), values);
        } else if (binding.effectGroup.getCheckedRadioButtonId() == R.id.aol) {
            adjustmentsByEffect.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), values);
        } else if (binding.effectGroup.getCheckedRadioButtonId() == R.id.kk) {
            adjustmentsByEffect.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), values);
        } else if (binding.effectGroup.getCheckedRadioButtonId() == R.id.ao8) {
            adjustmentsByEffect.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), values);
        }

        // With nothing stored there is nothing to render, so the preview keeps what it already
        // shows, which is the source bitmap at first.
        if (adjustmentsByEffect.size() == 0) {
            return;
        }

        // Build one rule string covering every stored adjustment
        StringBuffer ruleString = new StringBuffer();
        // The prefix is appended once, before any per-effect segments.
        ruleString.append(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
        // HashMap iteration order is unspecified, so the order of effects in the rule string does
        // not follow the order in which the user adjusted them.
        for (String key : adjustmentsByEffect.keySet()) {
            AdjustmentValues value = adjustmentsByEffect.get(key);
            // Progress is divided by 100: a bar at 50 gives 0.5f, at 100 gives 1.0f and at 0 gives
            // 0.0f.
            float one = value.levelOne / 100f;
            float two = value.levelTwo / 100f;
            float three = value.levelThree / 100f;
            float four = value.levelFour / 100f;
            // Each segment starts with the builder returned by da_2.d for the key. The four scaled
            // levels follow, each preceded by a decoded separator, and one more separator closes
            // the segment.
            ruleString.append(
                    da_2.d(key)
                            .append(StringDecoder.xorDecode(new byte[]{}, new byte[]{}))
                            .append(one)
                            .append(StringDecoder.xorDecode(new byte[]{}, new byte[]{}))
                            .append(two)
                            .append(StringDecoder.xorDecode(new byte[]{}, new byte[]{}))
                            .append(three)
                            .append(StringDecoder.xorDecode(new byte[]{}, new byte[]{}))
                            .append(four)
                            .append(StringDecoder.xorDecode(new byte[]{}, new byte[]{}))
                            .toString()
            );
        }
        Bitmap original = sourceBitmap;
        String rules = ruleString.toString();
        // An empty rule string skips the native call and shows the source unchanged. Otherwise the
        // whole multi-effect string is applied to the source in a single
        // cgeFilterImage_MultipleEffects call, with 1f as its last argument.
        Bitmap newImage = rules != null && rules.length() != 0
                ? CGENativeLibrary.cgeFilterImage_MultipleEffects(original, rules, 1f)
                : original;
        // Only the preview changes. sourceBitmap is not reassigned, so the next render starts
        // again from the unfiltered image instead of stacking on this result.
        binding.previewImage.setImageBitmap(newImage);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the dialog exists, so its window can take the animation style used when it
        // opens and closes.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.hw;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is retained, so on a configuration change the fragment object survives with
        // sourceBitmap, callback and adjustmentsByEffect intact; only the view is rebuilt through
        // onCreateView.
        setRetainInstance(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the dialog attaches the returned root itself.
        View view = inflater.inflate(R.layout.eq, container, false);
        // missingId always holds the id about to be looked up. When a lookup returns null, control
        // falls out of the nest and the exception below names that child.
        int missingId = R.id.df;
        // Several children, such as this app bar, the radio buttons and the layouts, are only
        // checked for presence and not kept. The binding keeps the group, the preview, the four
        // bars and the toolbar.
        if ((AppBarLayout) ViewBindings.findChildViewById(view, R.id.df) != null) {
            missingId = R.id.e_;
            if ((RadioButton) ViewBindings.findChildViewById(view, R.id.e_) != null) {
                missingId = R.id.hb;
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.hb) != null) {
                    missingId = R.id.io;
                    if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.io) != null) {
                        missingId = R.id.iu;
                        RadioGroup effectGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.iu);
                        if (effectGroup != null) {
                            missingId = R.id.kk;
                            if ((RadioButton) ViewBindings.findChildViewById(view, R.id.kk) != null) {
                                missingId = R.id.p6;
                                if ((FrameLayout) ViewBindings.findChildViewById(view, R.id.p6) != null) {
                                    missingId = R.id.pp;
                                    if ((RadioButton) ViewBindings.findChildViewById(view, R.id.pp) != null) {
                                        missingId = R.id.tf;
                                        ImageView previewImage = (ImageView) ViewBindings.findChildViewById(view, R.id.tf);
                                        if (previewImage != null) {
                                            missingId = R.id.a2x;
                                            if ((RadioButton) ViewBindings.findChildViewById(view, R.id.a2x) != null) {
                                                missingId = R.id.a80;
                                                if ((RadioButton) ViewBindings.findChildViewById(view, R.id.a80) != null) {
                                                    missingId = R.id.a8i;
                                                    if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.a8i) != null) {
                                                        missingId = R.id.a_h;
                                                        IndicatorSeekBar bar1 = (IndicatorSeekBar) ViewBindings.findChildViewById(view, R.id.a_h);
                                                        if (bar1 != null) {
                                                            missingId = R.id.a_i;
                                                            IndicatorSeekBar bar2 = (IndicatorSeekBar) ViewBindings.findChildViewById(view, R.id.a_i);
                                                            if (bar2 != null) {
                                                                missingId = R.id.a_j;
                                                                IndicatorSeekBar bar3 = (IndicatorSeekBar) ViewBindings.findChildViewById(view, R.id.a_j);
                                                                if (bar3 != null) {
                                                                    missingId = R.id.a_l;
                                                                    IndicatorSeekBar bar4 = (IndicatorSeekBar) ViewBindings.findChildViewById(view, R.id.a_l);
                                                                    if (bar4 != null) {
                                                                        missingId = R.id.afb;
                                                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.afb);
                                                                        if (toolbar != null) {
                                                                            missingId = R.id.ao8;
                                                                            if ((RadioButton) ViewBindings.findChildViewById(view, R.id.ao8) != null) {
                                                                                missingId = R.id.aol;
                                                                                if ((RadioButton) ViewBindings.findChildViewById(view, R.id.aol) != null) {
                                                                                    // Reached only when every lookup succeeded; the
                                                                                    // inflated view itself is the constraint layout
                                                                                    // root.
                                                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                                                    binding = new FilterBinding(root, effectGroup, previewImage,
                                                                                            bar1, bar2, bar3, bar4, toolbar);

                                                                                    // The untouched source shows until the first bar
                                                                                    // change triggers a render.
                                                                                    binding.previewImage.setImageBitmap(sourceBitmap);
                                                                                    // The navigation icon and menu item R.id.rt are
                                                                                    // handed to listener objects that hold this
                                                                                    // fragment.
                                                                                    binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 0));
                                                                                    binding.toolbar.getMenu().findItem(R.id.rt).setOnMenuItemClickListener(new ApplyMenuItemListener(this));
                                                                                    // Every bar re-renders when it changes, so moving
                                                                                    // any of them updates the stored values and the
                                                                                    // preview at once.
                                                                                    binding.seekBar1.setOnSeekChangeListener(new SeekChangeListener() {
                                                                                        @Override
                                                                                        public final void onProgressChanged() {
                                                                                            applyFilter();
                                                                                        }
                                                                                    });
                                                                                    binding.seekBar3.setOnSeekChangeListener(new SeekChangeListener() {
                                                                                        @Override
                                                                                        public final void onProgressChanged() {
                                                                                            applyFilter();
                                                                                        }
                                                                                    });
                                                                                    binding.seekBar4.setOnSeekChangeListener(new SeekChangeListener() {
                                                                                        @Override
                                                                                        public final void onProgressChanged() {
                                                                                            applyFilter();
                                                                                        }
                                                                                    });
                                                                                    // Selecting another effect loads its saved levels
                                                                                    // onto the bars, or all zeros if it has none yet, so
                                                                                    // the bars always show the checked effect's values.
                                                                                    binding.effectGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                                                                        @Override
                                                                                        public final void onCheckedChanged(RadioGroup group, int checkedId) {
                                                                                            // Zeros stand for an effect that has not been
                                                                                            // adjusted yet.
                                                                                            AdjustmentValues values = new AdjustmentValues(0, 0, 0, 0);
                                                                                            // The seven ids and their keys must match the ones
                                                                                            // used in applyFilter, or the lookup would not find
                                                                                            // the values stored there.
                                                                                            if (binding.effectGroup.getCheckedRadioButtonId() == R.id.a80) {
                                                                                                if (adjustmentsByEffect.containsKey(StringDecoder.xorDecode(new byte[]{}, new byte[]{}))) {
                                                                                                    values = adjustmentsByEffect.get(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                                                                                                }
                                                                                            } else if (binding.effectGroup.getCheckedRadioButtonId() == R.id.pp) {
                                                                                                if (adjustmentsByEffect.containsKey(StringDecoder.xorDecode(new byte[]{}, new byte[]{}))) {
                                                                                                    values = adjustmentsByEffect.get(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                                                                                                }
                                                                                            } else if (binding.effectGroup.getCheckedRadioButtonId() == R.id.e_) {
                                                                                                if (adjustmentsByEffect.containsKey(StringDecoder.xorDecode(new byte[]{}, new byte[]{}))) {
                                                                                                    values = adjustmentsByEffect.get(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                                                                                                }
                                                                                            } else if (binding.effectGroup.getCheckedRadioButtonId() == R.id.a2x) {
                                                                                                if (adjustmentsByEffect.containsKey(StringDecoder.xorDecode(new byte[]{}, new byte[]{}))) {
                                                                                                    values = adjustmentsByEffect.get(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                                                                                                }
                                                                                            } else if (binding.effectGroup.getCheckedRadioButtonId() == R.id.aol) {
                                                                                                if (adjustmentsByEffect.containsKey(StringDecoder.xorDecode(new byte[]{}, new byte[]{}))) {
                                                                                                    values = adjustmentsByEffect.get(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                                                                                                }
                                                                                            } else if (binding.effectGroup.getCheckedRadioButtonId() == R.id.kk) {
                                                                                                if (adjustmentsByEffect.containsKey(StringDecoder.xorDecode(new byte[]{}, new byte[]{}))) {
                                                                                                    values = adjustmentsByEffect.get(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                                                                                                }
                                                                                            } else if (binding.effectGroup.getCheckedRadioButtonId() == R.id.ao8
                                                                                                    && adjustmentsByEffect.containsKey(StringDecoder.xorDecode(new byte[]{}, new byte[]{}))) {
                                                                                                values = adjustmentsByEffect.get(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                                                                                            }

                                                                                            // Restores the levels in the same bar order that
                                                                                            // applyFilter reads them: levelOne to seekBar1,
                                                                                            // levelTwo to seekBar3, levelThree to seekBar4,
                                                                                            // levelFour to seekBar2.
                                                                                            binding.seekBar1.setProgress(values.levelOne);
                                                                                            binding.seekBar3.setProgress(values.levelTwo);
                                                                                            binding.seekBar4.setProgress(values.levelThree);
                                                                                            binding.seekBar2.setProgress(values.levelFour);
                                                                                        }
                                                                                    });

                                                                                    // seekBar2 gets the same re-render listener,
                                                                                    // registered after the group listener.
                                                                                    binding.seekBar2.setOnSeekChangeListener(new SeekChangeListener() {
                                                                                        @Override
                                                                                        public final void onProgressChanged() {
                                                                                            applyFilter();
                                                                                        }
                                                                                    });

                                                                                    // The complete root is returned only after all
                                                                                    // wiring is done.
                                                                                    return root;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns missingId into the resource's
        // name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException(StringDecoder.xorDecode(new byte[]{}, new byte[]{}).concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Because the instance is retained, this runs only on final destruction, not on rotation.
        // It drops the bitmap reference so the bitmap can be collected.
        sourceBitmap = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // -1 is MATCH_PARENT for both width and height, so the dialog fills the screen.
            dialog.getWindow().setLayout(-1, -1);
            // -16777216 is 0xFF000000, opaque black, drawn behind the preview.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(-16777216));
        }
    }

    /**
     * An immutable snapshot of the four raw integer bar positions for one effect. applyFilter
     * divides each by 100 when it builds the rule string.
     */
    public final class AdjustmentValues {
        public final int levelOne;
        public final int levelTwo;
        public final int levelThree;
        public final int levelFour;

        public AdjustmentValues(int levelOne, int levelTwo, int levelThree, int levelFour) {
            this.levelOne = levelOne;
            this.levelTwo = levelTwo;
            this.levelThree = levelThree;
            this.levelFour = levelFour;
        }
    }
}
