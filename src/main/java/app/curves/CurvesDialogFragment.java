/*
 * A full-screen dialog for adjusting the tone curves of sourceBitmap, which must be set before the
 * view is created. onCreateView binds the layout, shows the unfiltered bitmap, wires the toolbar,
 * four channel selector views and a reset button to listener objects that call back into this
 * fragment, and starts a background task. selectChannel marks one selector and tells the curves
 * view which channel to edit. applyCurves turns the control points of every channel into a text
 * configuration, runs it through the CGE native library on sourceBitmap, and shows the result in
 * the preview image.
 */
package app.curves;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.CurvesController;
import com.nornezo.lorvetix.widget.CurvesView;
import com.nornezo.lorvetix.widget.DragLayout;
import com.nornezo.lorvetix.widget.HistogramView;
import com.nornezo.lib.util.MiscUtil;

import app.binding2.CurvesBinding;
import app.util.text.StringDecoder;

import java.util.ArrayList;

import org.wysaid.nativePort.CGENativeLibrary;

public class CurvesDialogFragment extends DialogFragment {

    public static final String TAG = StringDecoder.xorDecode(new byte[]{}, new byte[]{});

    /**
     * The four channel pixel arrays are read by ActionRunnable action 0 and passed to the
     * histogram view in the order A, B, C, D.
     */
    public int[] channelPixelsA;
    public int[] channelPixelsB;
    public int[] channelPixelsC;
    public int[] channelPixelsD;

    /**
     * Assigned only in onCreateView, so selectChannel, applyCurves and the listeners that use the
     * binding must run after the view exists.
     */
    public CurvesBinding binding;
    /**
     * applyCurves always filters this original bitmap and never its own earlier output, so
     * successive curve edits do not stack. The same bitmap is shown unchanged when the built
     * configuration is empty.
     */
    public Bitmap sourceBitmap;
    /**
     * Holds 0 to 3 as set by selectChannel. It keeps its previous value when selectChannel gets a
     * view whose id matches no selector.
     */
    public int selectedChannel = 0;
    public CurvesController curvesController;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance survives activity recreation, so sourceBitmap and the pixel arrays
        // persist even though the view and binding are rebuilt.
        setRetainInstance(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.er, container, false);
        // id always names the child currently being looked up, so when a lookup returns null the
        // exception at the end reports that view's resource name.
        int id = R.id.df;
        // Every listed child must exist. The app bar, the two constraint layouts, the drag layout
        // and the linear layout are only checked for presence and are not kept in the binding.
        if (((AppBarLayout) ViewBindings.findChildViewById(view, R.id.df)) != null) {
            id = R.id.hb;
            if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.hb)) != null) {
                id = R.id.hc;
                if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.hc)) != null) {
                    id = R.id.jh;
                    CurvesView curvesView = ViewBindings.findChildViewById(view, R.id.jh);
                    if (curvesView != null) {
                        id = R.id.lw;
                        if (((DragLayout) ViewBindings.findChildViewById(view, R.id.lw)) != null) {
                            id = R.id.q2;
                            HistogramView histogramView = ViewBindings.findChildViewById(view, R.id.q2);
                            if (histogramView != null) {
                                id = R.id.td;
                                ImageView imageView = ViewBindings.findChildViewById(view, R.id.td);
                                if (imageView != null) {
                                    id = R.id.te;
                                    ImageView imageView2 = ViewBindings.findChildViewById(view, R.id.te);
                                    if (imageView2 != null) {
                                        id = R.id.tf;
                                        ImageView imageView3 = ViewBindings.findChildViewById(view, R.id.tf);
                                        if (imageView3 != null) {
                                            id = R.id.tg;
                                            ImageView imageView4 = ViewBindings.findChildViewById(view, R.id.tg);
                                            if (imageView4 != null) {
                                                id = R.id.th;
                                                ImageView imageView5 = ViewBindings.findChildViewById(view, R.id.th);
                                                if (imageView5 != null) {
                                                    id = R.id.ti;
                                                    ImageView imageView6 = ViewBindings.findChildViewById(view, R.id.ti);
                                                    if (imageView6 != null) {
                                                        id = R.id.a0j;
                                                        if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.a0j)) != null) {
                                                            id = R.id.afb;
                                                            Toolbar toolbar = ViewBindings.findChildViewById(view, R.id.afb);
                                                            if (toolbar != null) {
                                                                // The inflated root is cast directly, so the
                                                                // layout's root element must be a ConstraintLayout.
                                                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                                this.binding = new CurvesBinding(constraintLayout, curvesView, histogramView, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, toolbar);

                                                                // The view with id tf first shows the unfiltered
                                                                // source bitmap.
                                                                imageView3.setImageBitmap(sourceBitmap);
                                                                binding.previewImage.setAdjustViewBounds(true);
                                                                getActivity().getWindowManager().getDefaultDisplay().getSize(new Point());
                                                                binding.toolbar.setNavigationOnClickListener(new ActionClickListener(this, 0));
                                                                binding.toolbar.getMenu().findItem(R.id.rt).setOnMenuItemClickListener(new CropMenuClickListener(this));
                                                                this.binding.channel0Check.setOnClickListener(new MultiClickListener(this, 0));
                                                                this.binding.channel1Check.setOnClickListener(new RotateClickListener(this, 0));
                                                                this.binding.channel2Check.setOnClickListener(new DoodleClickListener(this, 0));
                                                                // Each channel view gets a different listener class,
                                                                // all with action 0. MultiActionClickListener routes
                                                                // action 0 to selectChannel with the tapped view.
                                                                this.binding.channel3Check.setOnClickListener(new MultiActionClickListener(this, 0));
                                                                // ActionClickListener2 action 0 resets all four
                                                                // curve channels and then calls applyCurves.
                                                                this.binding.resetButton.setOnClickListener(new ActionClickListener2(this, 0));
                                                                MiscUtil.executeAsync(new androidx.camera.core.processing.concurrent.a_2(this, 1));
                                                                return constraintLayout;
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
        // Reached only when a lookup failed. View creation aborts with the missing view's resource
        // name instead of building a partial binding.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.xorDecode(new byte[]{}, new byte[]{}).concat(resourceName));
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog() is used here without the null check that onStart does.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.hw;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The bitmap reference is dropped only on final destruction, since a retained fragment is
        // not destroyed on configuration changes.
        sourceBitmap = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window is stretched to fill the screen on a black background, so the dialog
            // covers the whole activity.
            dialog.getWindow().setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    /**
     * Clears the mark on all four selectors, then marks one chosen by the tapped view's id: ti
     * maps to 0, tg to 1, te to 2 and td to 3. For example, tapping the view with id tg marks
     * channel1Check and sets selectedChannel to 1. An unmatched id leaves every selector unmarked
     * but still passes the old selectedChannel to the curves view.
     */
    public final void selectChannel(View view) {
        this.binding.channel0Check.setImageDrawable(null);
        this.binding.channel1Check.setImageDrawable(null);
        this.binding.channel2Check.setImageDrawable(null);
        this.binding.channel3Check.setImageDrawable(null);
        if(view.getId() == R.id.ti) {
            this.binding.channel0Check.setImageResource(R.drawable.tr);
            this.selectedChannel = 0;
        }
        else if(view.getId() == R.id.tg) {
            this.binding.channel1Check.setImageResource(R.drawable.tr);
            this.selectedChannel = 1;
        }
        else if(view.getId() == R.id.te) {
            this.binding.channel2Check.setImageResource(R.drawable.tr);
            this.selectedChannel = 2;
        }
        else if(view.getId() == R.id.td) {
            this.binding.channel3Check.setImageResource(R.drawable.tr);
            this.selectedChannel = 3;
        }

        this.binding.curvesView.setChannel(this.selectedChannel);
        // The anonymous listener overrides nothing, so curve changes trigger only
        // CurvesChangeListener's own default behaviour.
        this.binding.curvesView.setListener(new CurvesView.CurvesChangeListener() {});

    }


    /**
     * Returns without touching the preview when every channel's point list is empty, so the
     * preview keeps whatever it last showed.
     */
    public final void applyCurves() {
        boolean flag = false;
        // Lists are indexed by channel, and the loop below reads indices 0 to 3, so the curves
        // view must return at least four lists.
        ArrayList<Point>[] points = binding.curvesView.getChannelControlPoints();
        for (int i = 0; i < points.length; i++) {
            if (points[i].size() != 0) {
                flag = true;
            }
        }
        if (!flag) return;
        // The configuration is a fixed prefix followed, for each channel that has points, by that
        // channel's token and then one entry per control point.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
        //得到各个通道和他的曲线标准点
        for (int jjj = 0; jjj < 4; jjj++) {
            ArrayList<Point> arrayList;
            int k;
            // The assignment inside the condition also resets the point index k to 0 for each
            // channel. An empty channel adds nothing, not even its channel token.
            if ((arrayList = points[jjj]).size() == (k = 0)){
                continue;
            }
            switch (jjj) {
                case 0:
                    stringBuffer.append(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                    break;
                case 1:
                    stringBuffer.append(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                    break;
                case 2:
                    stringBuffer.append(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                    break;
                case 3:
                    stringBuffer.append(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                    break;
            }
            //轮询曲线标准点数组
            while (k < points[jjj].size()) {
                Point point = (Point) points[jjj].get(k);
                int n = point.x;
                // Flips y within 0 to 255, so a point stored at (64, 191) is written as 64 and 64,
                // and y 0 is written as 255.
                int m = 255 - point.y;
                stringBuffer.append(StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + n + StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + m + StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                k++;
            }
        }
        //通过动态库接口应用曲线调节
        String config = stringBuffer.toString();
        // The last argument is CGE's filter intensity, 1.0 applying the effect fully.
        Bitmap filteredBitmap = config != null && config.length() != 0
                ? CGENativeLibrary.cgeFilterImage_MultipleEffects(sourceBitmap, config, 1.0F) : sourceBitmap;
        binding.previewImage.setImageBitmap(filteredBitmap);
    }
}
