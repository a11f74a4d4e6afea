/*
 * Bottom sheet that shows a cloud file's name, formatted date and thumbnail, and reports taps on
 * its rows back to the caller by view id. The constructor inflates the layout, checks a fixed
 * chain of child views, keeps the ones the binding needs, then sets the content, wires the click
 * handlers and fills in the file details. If any view in the chain is missing, it throws instead
 * of building the sheet. Each click forwards the clicked view's id to the ActionListener and then
 * dismisses, and show() expands the behavior captured in setContentView.
 */
package app.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nornezo.lorvetix.R;

import app.binding2.DocInfoBinding;
import cloud.CloudFile;
import app.util.text.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Locale;

import android.text.TextUtils;

public final class DocInfoSheet extends BottomSheetDialog implements View.OnClickListener {

    /**
     * Receives the raw id of whichever wired view was tapped, so an implementation tells the
     * actions apart by comparing it with the same R.id constants.
     */
    public interface ActionListener {
        void onItemSelected(int id);
    }

    /**
     * Called from onClick for every tap on a wired view, before the sheet dismisses itself.
     */
    public final ActionListener listener;

    /**
     * Final and assigned only on the constructor's success path; every other path throws, so any
     * constructed sheet has a complete binding.
     */
    public final DocInfoBinding binding;

    /**
     * Captured when the constructor calls setContentView, so it is set before show() can run on a
     * constructed sheet.
     */
    public BottomSheetBehavior behavior;

    @Override
    public final BottomSheetBehavior getBehavior() {
        return behavior;
    }

    @Override
    public void onClick(View v) {
        // One handler serves all nine wired views, told apart only by id, and the listener runs
        // before dismiss().
        listener.onItemSelected(v.getId());
        dismiss();
    }

    public DocInfoSheet(Activity activity, CloudFile file, ActionListener l) {
        super(activity);
        listener = l;
        // Inflated with a null root and attachToRoot false, so the view has no parent layout
        // params until setContentView places it in the sheet's container.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.e0, null, false);

        // Each lookup keeps its id so that a missing view can be reported by name.
        int id = R.id.vq;
        // Views checked only with != null must exist but are not kept; those stored in locals
        // later become binding fields.
        if (ViewBindings.findChildViewById(view, id) != null) {

            id = R.id.vz;
            if (ViewBindings.findChildViewById(view, id) != null) {

                id = R.id.wd;
                if (ViewBindings.findChildViewById(view, id) != null) {

                    id = R.id.xc;
                    // The checks run in a fixed order and stop at the first miss, so only the
                    // earliest missing view is named: if both R.id.zd and R.id.zh were absent, the
                    // message would name zd.
                    ImageView imageView = ViewBindings.findChildViewById(view, id);
                    if (imageView != null) {

                        id = R.id.zd;
                        LinearLayout linear = ViewBindings.findChildViewById(view, id);
                        if (linear != null) {

                            id = R.id.zh;
                            LinearLayout linear2 = ViewBindings.findChildViewById(view, id);
                            if (linear2 != null) {

                                id = R.id.zl;
                                LinearLayout linear3 = ViewBindings.findChildViewById(view, id);
                                if (linear3 != null) {

                                    id = R.id.zn;
                                    LinearLayout linear4 = ViewBindings.findChildViewById(view, id);
                                    if (linear4 != null) {

                                        id = R.id.a08;
                                        LinearLayout linear5 = ViewBindings.findChildViewById(view, id);
                                        if (linear5 != null) {

                                            id = R.id.a0_;
                                            LinearLayout linear6 = ViewBindings.findChildViewById(view, id);
                                            if (linear6 != null) {

                                                id = R.id.a0g;
                                                LinearLayout linear7 = ViewBindings.findChildViewById(view, id);
                                                if (linear7 != null) {

                                                    id = R.id.a0h;
                                                    LinearLayout linear8 = ViewBindings.findChildViewById(view, id);
                                                    if (linear8 != null) {

                                                        id = R.id.a0y;
                                                        if (ViewBindings.findChildViewById(view, id) != null) {

                                                            id = R.id.a0z;
                                                            if (ViewBindings.findChildViewById(view, id) != null) {

                                                                id = R.id.a8s;
                                                                if (ViewBindings.findChildViewById(view, id) != null) {

                                                                    id = R.id.ah1;
                                                                    // From here three TextViews are kept, this one and
                                                                    // those at R.id.akv and R.id.am8; the ids checked
                                                                    // between them are only required to exist.
                                                                    TextView textView = ViewBindings.findChildViewById(view, id);
                                                                    if (textView != null) {

                                                                        id = R.id.ajd;
                                                                        if (ViewBindings.findChildViewById(view, id) != null) {

                                                                            id = R.id.ajo;
                                                                            if (ViewBindings.findChildViewById(view, id) != null) {

                                                                                id = R.id.akv;
                                                                                TextView textView2 = ViewBindings.findChildViewById(view, id);
                                                                                if (textView2 != null) {

                                                                                    id = R.id.akx;
                                                                                    if (ViewBindings.findChildViewById(view, id) != null) {

                                                                                        id = R.id.alj;
                                                                                        if (ViewBindings.findChildViewById(view, id) != null) {

                                                                                            id = R.id.am8;
                                                                                            TextView textView3 = ViewBindings.findChildViewById(view, id);
                                                                                            if (textView3 != null) {

                                                                                                id = R.id.anf;
                                                                                                View divider = ViewBindings.findChildViewById(view, id);
                                                                                                if (divider != null) {

                                                                                                    // The root must be a ConstraintLayout or this cast
                                                                                                    // throws ClassCastException, and DocInfoBinding
                                                                                                    // receives the kept views by position, so their
                                                                                                    // order here decides which field each one fills.
                                                                                                    binding = new DocInfoBinding(
                                                                                                        (ConstraintLayout) view, imageView,
                                                                                                        linear, linear2, linear3, linear4,
                                                                                                        linear5, linear6, linear7, linear8,
                                                                                                        textView, textView2, textView3, divider);

                                                                                                    // Attaches the inflated view and captures the
                                                                                                    // behavior, so it must come before show(); it also
                                                                                                    // has to follow the binding, since the listener
                                                                                                    // wiring below reads binding fields.
                                                                                                    setContentView(view);
                                                                                                    // Every wired view shares this sheet as its
                                                                                                    // OnClickListener, and onClick passes the clicked id
                                                                                                    // on unchanged.
                                                                                                    binding.sixthRow.setOnClickListener(this);
                                                                                                    binding.firstRow.setOnClickListener(this);
                                                                                                    binding.fifthRow.setOnClickListener(this);
                                                                                                    binding.seventhRow.setOnClickListener(this);
                                                                                                    binding.secondRow.setOnClickListener(this);
                                                                                                    binding.fourthRow.setOnClickListener(this);
                                                                                                    binding.eighthRow.setOnClickListener(this);
                                                                                                    binding.thirdRow.setOnClickListener(this);
                                                                                                    binding.actionText.setOnClickListener(this);

                                                                                                    // TextView.setText shows an empty field when
                                                                                                    // file.name is null.
                                                                                                    binding.nameText.setText(file.name);
                                                                                                    // A new SimpleDateFormat is built on each
                                                                                                    // construction with Locale.ENGLISH, so any month or
                                                                                                    // day names in the pattern come out in English
                                                                                                    // whatever the device locale.
                                                                                                    binding.dateText.setText(new SimpleDateFormat(StringDecoder.xorDecode(
                                                                                                        new byte[] {}, new byte[] {}
                                                                                                    ), Locale.ENGLISH).format(file.getDate()));

                                                                                                    // Folders get the R.drawable.kq image even when a
                                                                                                    // thumbnail link is present.
                                                                                                    if (file.isFolder) {
                                                                                                        binding.thumbnail.setImageResource(R.drawable.kq);
                                                                                                        binding.thumbnail.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                                                                                    } else {
                                                                                                        String url = file.thumbnailLink;
                                                                                                        // TextUtils.isEmpty covers both null and the empty
                                                                                                        // string, so either one falls back to R.drawable.kf.
                                                                                                        if (TextUtils.isEmpty(url)) {
                                                                                                            binding.thumbnail.setImageResource(R.drawable.kf);
                                                                                                            binding.thumbnail.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                                                                                        } else {
                                                                                                            // Glide.with(View) ties the load to the lifecycle of
                                                                                                            // the view's host; the scale type stays as inflated
                                                                                                            // because only the two fixed-drawable branches set
                                                                                                            // FIT_CENTER.
                                                                                                            Glide.with(binding.thumbnail).load(url).into(binding.thumbnail);
                                                                                                        }
                                                                                                    }
                                                                                                    // This return is the only way out of the constructor
                                                                                                    // without an exception.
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
        // Reached when any check in the chain fails; id still holds the missing view's id at that
        // point, and getResourceName turns it into the full package:type/entry name appended to
        // the message.
        throw new NullPointerException(StringDecoder.xorDecode(
            new byte[] {}, new byte[] {}
        ).concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);

        // As in the action sheet, the behavior comes from the content view's parent, and skipping
        // collapsed sends a downward drag from expanded straight to hidden.
        View parent = (View) view.getParent();
        behavior = BottomSheetBehavior.from(parent);
        behavior.setSkipCollapsed(true);
    }

    @Override
    public final void show() {
        super.show();
        // Forced expanded after super.show(), so the file details open at full height instead of
        // the peek height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
