/*
 * Bottom sheet with two action buttons and a close text, built from an inflated layout whose
 * required child views are checked in order before the binding is made. On success the constructor
 * sets the content and attaches three click handlers: the close text's handler is given this
 * sheet, the two buttons' handlers the caller's IntroListener. It then logs a show event and
 * writes a boolean true through KV. A missing view throws with that view's resource name.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperTextView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.layer.data.KV;
import com.nornezo.lib.util.MiscUtil;

import app.binding2.IntroBinding;
import app.util.text.StringDecoder;

public final class IntroSheet extends BottomSheetDialog {

    /**
     * The sheet never calls this directly; it only hands it to the two button handlers.
     */
    public interface IntroListener {
        void onConfirm();
        void onCancel();
    }

    public final IntroBinding binding;

    public IntroSheet(FragmentActivity activity, IntroListener listener) {
        super(activity);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dx, null, false);

        // Same ordered-check scheme as DocInfoSheet: id tracks the view being looked up, so the
        // first one missing is the one named in the exception.
        int id = R.id.hx;
        if (ViewBindings.findChildViewById(view, id) != null) {

            id = R.id.on;
            if (ViewBindings.findChildViewById(view, id) != null) {

                id = R.id.op;
                if (ViewBindings.findChildViewById(view, id) != null) {

                    id = R.id.uj;
                    if (ViewBindings.findChildViewById(view, id) != null) {

                        id = R.id.aca;
                        SuperTextView textView = ViewBindings.findChildViewById(view, id);
                        if (textView != null) {

                            id = R.id.acb;
                            SuperTextView textView2 = ViewBindings.findChildViewById(view, id);
                            if (textView2 != null) {

                                id = R.id.ago;
                                TextView textView3 = ViewBindings.findChildViewById(view, id);
                                if (textView3 != null) {

                                    id = R.id.aj8;
                                    if (ViewBindings.findChildViewById(view, id) != null) {

                                        id = R.id.am8;
                                        if (ViewBindings.findChildViewById(view, id) != null) {

                                            // The layout's root must be a CardView or this cast
                                            // throws; of the nine views checked, only these three
                                            // text views are kept.
                                            binding = new IntroBinding((CardView) view, textView, textView2, textView3);

                                            setContentView(view);
                                            // The close text's handler gets the sheet itself,
                                            // while the two buttons' handlers get the caller's
                                            // listener, each with 0 as its second argument.
                                            binding.closeText.setOnClickListener(new OptionClickListener(this, 0));
                                            binding.secondButton.setOnClickListener(new MindMapClickListener(listener, 0));
                                            binding.firstButton.setOnClickListener(new MenuClickListener(listener, 0));

                                            // The event log and the flag write both run in the
                                            // constructor, so they take effect as soon as a sheet
                                            // is built, even if show() is never called.
                                            MiscUtil.logShowEvent(StringDecoder.xorDecode(
                                                new byte[] {}, new byte[] {}
                                            ));

                                            KV.putBoolean(StringDecoder.xorDecode(
                                                new byte[] {}, new byte[] {}
                                            ), true);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first failed check, with id naming the missing view.
        throw new NullPointerException(StringDecoder.xorDecode(
            new byte[] {}, new byte[] {}
        ).concat(view.getResources().getResourceName(id)));
    }
}
