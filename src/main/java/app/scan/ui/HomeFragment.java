/*
 * Home screen fragment that inflates a layout of seven tool cards, binds a click listener to each
 * card and handles the results those tools return. launchFileSelector opens SelectMyFilesActivity
 * limited to PDF files. Results with codes 20002 to 20004 carry the picked file ids and call
 * PdfActions.launch with a callback chosen per code. requireLockThen parks an action in
 * pendingAction while a pattern or PIN screen runs, and onActivityResult runs it when code 11111
 * returns OK. onCreateView must set binding before onViewCreated attaches the listeners.
 */
package app.scan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import app.binding2.HomeBinding;
import app.data.entity.FileType;
import app.home.ActivityUtils;
import app.home.FcmTokenParser;
import app.home.PdfActions;
import app.home.PdfLaunchCallback;
import app.util.text.StringDecoder;
import com.google.android.gms.measurement.internal.r1_2;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.ActivityClickListener2;
import com.nornezo.lorvetix.activity.ClickRouter;
import com.nornezo.lorvetix.activity.MultiActionClickListener4;
import com.nornezo.lorvetix.activity.SelectMyFilesActivity;
import com.nornezo.lorvetix.activity.pdf.create.CreatePdfActivity;
import com.nornezo.lorvetix.imageselector.ActionClickListener;
import com.nornezo.lorvetix.lock.PatternLockActivity;
import com.nornezo.lorvetix.lock.PinLockActivity;

import java.util.ArrayList;

public final class HomeFragment extends Fragment {

    /**
     * Set only by a successful onCreateView; onViewCreated uses it without a null check.
     */
    public HomeBinding binding;

    /**
     * Holds the latest action given to requireLockThen while a lock screen is showing;
     * onActivityResult runs it when request code 11111 returns OK.
     */
    public Runnable pendingAction = null;

    /**
     * Starts the picker with three extras: the int 1, a type list holding only
     * FileType.PDF.name(), and an empty parent id list. The caller's requestCode decides which
     * onActivityResult branch handles the reply.
     */
    public final void launchFileSelector(int requestCode) {
        var types = new ArrayList<String>();
        types.add(FileType.PDF.name());

        var parentId = new ArrayList<Integer>();

        Intent intent = new Intent(getActivity(), SelectMyFilesActivity.class);
        intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), 1);
        intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), types);
        intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), parentId);

        startActivityForResult(intent, requestCode);
    }

    /**
     * When r1_2.e() is false, the action runs at once and nothing is stored. Otherwise r1_2.b()
     * chooses the screen: 1 opens PatternLockActivity and 2 opens PinLockActivity, both with
     * request code 11111. For any other value the action is stored but no screen starts.
     */
    public final void requireLockThen(Runnable action) {
        r1_2.a();
        if (!r1_2.e()) {
            action.run();
        } else {
            r1_2.a();
            int lockType = r1_2.b();
            // Stored before either screen starts, so the result branch for 11111 can find it.
            pendingAction = action;
            if (lockType == 1) {
                Intent it = new Intent(getActivity(), PatternLockActivity.class);
                it.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), 2);
                it.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), "");
                startActivityForResult(it, 11111);
            } else if (lockType == 2) {
                Intent it = new Intent(getActivity(), PinLockActivity.class);
                it.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), 2);
                it.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), "");
                startActivityForResult(it, 11111);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // ignore results when detached, cancelled or without data
        if (!isAdded() || resultCode != AppCompatActivity.RESULT_OK || data == null) {
            return;
        }

        if (requestCode == 20002) { // extract image
            ArrayList<Integer> ids = data.getIntegerArrayListExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            // Each id branch acts only when exactly one id came back; zero or several ids are
            // ignored without any message.
            if (ids.size() == 1) {
                // The single id is passed directly, and PdfToImageLauncher later reads it again
                // from the same ids list.
                PdfActions.launch(getActivity(), ids.get(0).intValue(), new PdfToImageLauncher(this, ids), new FcmTokenParser(this));
            }
        } else if (requestCode == 20003) {
            ArrayList<Integer> ids = data.getIntegerArrayListExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            if (ids.size() == 1) {
                // Same pattern, with PdfLaunchCallback as the consumer.
                PdfActions.launch(getActivity(), ids.get(0).intValue(), new PdfLaunchCallback(this, ids), new FcmTokenParser(this));
            }
        } else if (requestCode == 20004) {
            ArrayList<Integer> ids = data.getIntegerArrayListExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            if (ids.size() == 1) {
                // Same pattern, with the n_2 class from the media3 package as the consumer.
                PdfActions.launch(getActivity(), ids.get(0).intValue(), new androidx.media3.exoplayer.analytics.n_2(this, ids), new FcmTokenParser(this));
            }
        } else if (requestCode == 11111) { // check lock
            if (resultCode == AppCompatActivity.RESULT_OK) {
                // pendingAction is null if no locked action was requested, hence the guard.
                if (pendingAction != null) pendingAction.run();
            }
        } else if (requestCode == 20012) {
            // Code 20012 reads a path string from the result and forwards it to CreatePdfActivity,
            // together with the int -1 as a second extra.
            String path = data.getStringExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            Intent intent = new Intent(getActivity(), CreatePdfActivity.class);
            intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), path);
            intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), -1);
            ActivityUtils.startActivityOnUi(getActivity(), intent, -1);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Child views are looked up in a fixed order, and cardviewId always holds the id being
        // looked up. When a lookup returns null, control falls through to the throw with that id.
        // Example: if k6 is missing after jp and jx were found, cardviewId is k6 and the exception
        // names it.
        View root = inflater.inflate(R.layout.f7, container, false);
        int cardviewId = R.id.jp;
        CardView pdf = ViewBindings.findChildViewById(root, cardviewId);
        if (pdf != null) {
            cardviewId = R.id.jx;
            CardView id = ViewBindings.findChildViewById(root, cardviewId);
            if (id != null) {
                cardviewId = R.id.k6;
                CardView photo = ViewBindings.findChildViewById(root, cardviewId);
                if (photo != null) {
                    cardviewId = R.id.k7;
                    CardView qrcode = ViewBindings.findChildViewById(root, cardviewId);
                    if (qrcode != null) {
                        cardviewId = R.id.k8;
                        CardView scan = ViewBindings.findChildViewById(root, cardviewId);
                        if (scan != null) {
                            cardviewId = R.id.kc;
                            CardView text = ViewBindings.findChildViewById(root, cardviewId);
                            if (text != null) {
                                cardviewId = R.id.kj;
                                CardView excel = ViewBindings.findChildViewById(root, cardviewId);
                                if (excel != null) {
                                    cardviewId = R.id.ai_;
                                    // tvToolbar must exist for the layout to be accepted, but it
                                    // is not stored in HomeBinding.
                                    TextView tvToolbar = ViewBindings.findChildViewById(root, cardviewId);
                                    if (tvToolbar != null) {
                                        // The cast requires the layout's root element to be a
                                        // ConstraintLayout.
                                        ConstraintLayout layout = (ConstraintLayout) root;
                                        binding = new HomeBinding(layout, pdf, id, photo, qrcode, scan, text, excel);
                                        return layout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup failed; the message ends with the resource name of the
        // missing view.
        throw new NullPointerException(StringDecoder.xorDecode(new byte[]{}, new byte[]{}).concat(root.getResources().getResourceName(cardviewId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The listeners are attached after super.onViewCreated and depend on binding from
        // onCreateView; each receives this fragment and an int as given.
        binding.idCard.setOnClickListener(new MultiActionClickListener4(this, 1));
        binding.pdfCard.setOnClickListener(new ClickHandler(this, 0));
        binding.photoCard.setOnClickListener(new ActionClickListener(this, 1));
        binding.qrcodeCard.setOnClickListener(new ActionClickListener3(this, 0));
        binding.scanCard.setOnClickListener(new com.applovin.mediation.nativeAds.a_2(this, 2));
        binding.textCard.setOnClickListener(new ClickRouter(this, 1));
        binding.excelCard.setOnClickListener(new ActivityClickListener2(this, 2));
    }
}
