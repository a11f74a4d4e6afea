/*
 * Shows a grid of PDF tool cards whose click listeners, attached in onViewCreated, each capture
 * this fragment. File choices return to onActivityResult keyed by request code. For single-file
 * codes, the one returned id goes to PdfActions.launch with a tool-specific consumer and a second
 * callback; 20008 needs at least two ids and hands them to PendingIdsRunnable. runAfterUnlock and
 * pendingAction form a two-step handshake: the action is parked, a lock screen starts with request
 * 22222, and the parked action runs once that screen returns RESULT_OK.
 */
package app.scan.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.applovin.impl.wd_2;
import com.google.android.gms.measurement.internal.r1_2;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.ClickActionListener;
import com.nornezo.lorvetix.activity.MultiActionClickListener2;
import com.nornezo.lorvetix.activity.ActionClickListener4;
import com.nornezo.lorvetix.activity.SelectMyFilesActivity;
import com.nornezo.lorvetix.lock.PatternLockActivity;
import com.nornezo.lorvetix.lock.PinLockActivity;
import com.nornezo.lib.util.MiscUtil;

import app.binding2.ToolsLayoutBinding2;
import app.data.entity.FileType;
import app.home.PdfActions;
import app.home.ResultCallback;
import app.home.PendingIdsRunnable;
import app.home.ActionRunner;
import app.home.WatermarkLauncher;
import app.util.text.StringDecoder;

import java.util.ArrayList;

public final class PdfMenuFragment extends Fragment {

    /**
     * Assigned in onCreateView; onViewCreated reads it to attach the seven card listeners.
     */
    public ToolsLayoutBinding2 binding;

    // 待執行的動作（解鎖成功後執行）
    public Runnable pendingAction = null;

    /**
     * 啟動檔案選擇器，結果以 requestCode 回傳至 onActivityResult。
     */
    public void launchFileSelector(int requestCode, int type) {
        // preFiles holds the single name FileType.g.name() and removedIds starts empty; both go to
        // SelectMyFilesActivity together with type.
        ArrayList<String> preFiles = new ArrayList<>();
        preFiles.add(FileType.g.name());
        ArrayList<Integer> removedIds = new ArrayList<>();

        Intent intent = new Intent(getActivity(), SelectMyFilesActivity.class);
        intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), type);
        intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), preFiles);
        intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), removedIds);
        // Started from the fragment, so the result comes back to this fragment's onActivityResult
        // with requestCode unchanged. A code not listed in the switch falls to default and is
        // ignored.
        startActivityForResult(intent, requestCode);
    }

    /**
     * 統一的解鎖流程。
     * 若無鎖定，直接執行 action；若有鎖定，先開啟解鎖畫面，解鎖成功後再執行。
     */
    public void runAfterUnlock(Runnable action) {
        // When r1_2.a().e() returns false, the action runs at once and pendingAction is left as it
        // was.
        if (!r1_2.a().e()) {
            action.run();
            return;
        }

        // pendingAction is stored before any screen starts so that the 22222 case can find it. The
        // value from b() picks the screen: 2 opens PinLockActivity and 1 opens
        // PatternLockActivity.
        int lockType = r1_2.a().b();
        pendingAction = action;
        if (lockType == 2) {
            Intent intent = new Intent(getActivity(), PinLockActivity.class);
            intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), 2);
            intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), "");
            // Both lock screens reply under 22222, so a single case in onActivityResult handles
            // either one.
            startActivityForResult(intent, 22222);
        } else if (lockType == 1) {
            Intent intent = new Intent(getActivity(), PatternLockActivity.class);
            intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), 2);
            intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), "");
            startActivityForResult(intent, 22222);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored for every request code, including a lock
        // screen closed without unlocking, which leaves pendingAction parked.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 22222:
                // 解鎖成功，執行待執行的動作
                if (pendingAction != null) {
                    pendingAction.run();
                }
                break;

            // Each single-file case reads the returned id list and acts only when exactly one id
            // came back; zero or several ids do nothing. PdfActions.launch then receives the
            // activity, that id, a consumer for the tool and a second callback.
            case 20001: {
                ArrayList<Integer> ids = data.getIntegerArrayListExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                if (ids.size() == 1) {
                    PdfActions.launch(getActivity(), ids.get(0), new OpenEditPagesConsumer(this, ids), new PendingActionDelegate(this));
                }
                break;
            }

            case 20005: {
                ArrayList<Integer> ids = data.getIntegerArrayListExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                if (ids.size() == 1) {
                    PdfActions.launch(getActivity(), ids.get(0), new ActionRunner(this, ids, 1), new PendingActionDelegate(this));
                }
                break;
            }

            case 20006: {
                ArrayList<Integer> fileIds = data.getIntegerArrayListExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                if (fileIds.size() == 1) {
                    PdfActions.launch(getActivity(), fileIds.get(0), new WatermarkLauncher(this, fileIds, 1), new PendingActionDelegate(this));
                }
                break;
            }

            case 20007: {
                ArrayList<Integer> pdfMenuFileId = data.getIntegerArrayListExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                if (pdfMenuFileId.size() == 1) {
                    // Here and in 20011 the second callback is runAfterUnlock itself, while the
                    // other single-file cases pass a PendingActionDelegate wrapping this fragment.
                    PdfActions.launch(getActivity(), pdfMenuFileId.get(0), new com.applovin.impl.sdk.c0_2(this), this::runAfterUnlock);
                }
                break;
            }

            case 20010: {
                ArrayList<Integer> liteIds = data.getIntegerArrayListExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                if (liteIds.size() == 1) {
                    PdfActions.launch(getActivity(), liteIds.get(0), new OpenLitePdfConsumer(this, liteIds), new PendingActionDelegate(this));
                }
                break;
            }

            case 20011: {
                ArrayList<Integer> liteIds = data.getIntegerArrayListExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                if (liteIds.size() == 1) {
                    PdfActions.launch(getActivity(), liteIds.get(0), new ResultCallback(this, 3), this::runAfterUnlock);
                }
                break;
            }

            case 20008: {
                ArrayList<Integer> selectedIds = data.getIntegerArrayListExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                if (selectedIds.size() < 2) return;  // 至少需選取 2 項
                // Both callbacks capture this fragment and go, with the ids and the activity, into
                // a PendingIdsRunnable that MiscUtil.executeAsync runs.
                FragmentActivity activity = getActivity();
                androidx.media3.common.k1_2 finishCallback = new androidx.media3.common.k1_2(this);
                androidx.media3.common.l1_2 resultConsumer = new androidx.media3.common.l1_2(this);
                MiscUtil.executeAsync(new PendingIdsRunnable(selectedIds, resultConsumer, activity, finishCallback));
                break;
            }
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f6, container, false);
        // Each lookup stores its id before checking, so the exception at the end names the first
        // missing child. The children at k9 and at ak5 through ake only have to exist and are not
        // kept in the binding.
        int id = R.id.jq;
        CardView firstCard = (CardView) ViewBindings.findChildViewById(view, id);
        if (firstCard != null) {
            id = R.id.jt;
            CardView secondCard = (CardView) ViewBindings.findChildViewById(view, id);
            if (secondCard != null) {
                id = R.id.jy;
                CardView thirdCard = (CardView) ViewBindings.findChildViewById(view, id);
                if (thirdCard != null) {
                    id = R.id.jz;
                    CardView fourthCard = (CardView) ViewBindings.findChildViewById(view, id);
                    if (fourthCard != null) {
                        id = R.id.k5;
                        CardView fifthCard = (CardView) ViewBindings.findChildViewById(view, id);
                        if (fifthCard != null) {
                            id = R.id.k9;
                            if (ViewBindings.findChildViewById(view, id) != null) {
                                id = R.id.ke;
                                CardView sixthCard = (CardView) ViewBindings.findChildViewById(view, id);
                                if (sixthCard != null) {
                                    id = R.id.ki;
                                    CardView seventhCard = (CardView) ViewBindings.findChildViewById(view, id);
                                    if (seventhCard != null) {
                                        id = R.id.ak5;
                                        if (ViewBindings.findChildViewById(view, id) != null) {
                                            id = R.id.ak6;
                                            if (ViewBindings.findChildViewById(view, id) != null) {
                                                id = R.id.ak7;
                                                if (ViewBindings.findChildViewById(view, id) != null) {
                                                    id = R.id.ak8;
                                                    if (ViewBindings.findChildViewById(view, id) != null) {
                                                        id = R.id.ak9;
                                                        if (ViewBindings.findChildViewById(view, id) != null) {
                                                            id = R.id.aka;
                                                            if (ViewBindings.findChildViewById(view, id) != null) {
                                                                id = R.id.ake;
                                                                if (ViewBindings.findChildViewById(view, id) != null) {
                                                                    // Only the seven cards reach ToolsLayoutBinding2, in
                                                                    // order from first to seventh.
                                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                                    binding = new ToolsLayoutBinding2(root,
                                                                            firstCard, secondCard, thirdCard, fourthCard,
                                                                            fifthCard, sixthCard, seventhCard);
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
        throw new NullPointerException(StringDecoder.xorDecode(new byte[]{}, new byte[]{}).concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // binding is assigned in onCreateView, which runs before this method, so each card exists
        // here. Each listener captures this fragment and a number.
        binding.secondCard.setOnClickListener(new ActionClickListener4(this, 3));
        binding.sixthCard.setOnClickListener(new ClickActionListener(this, 2));
        binding.seventhCard.setOnClickListener(new wd_2(this, 2));
        binding.fifthCard.setOnClickListener(new MultiActionClickListener2(this, 2));
        binding.fourthCard.setOnClickListener(new DialogActionClickListener(this, 1));
        binding.thirdCard.setOnClickListener(new CopyClickListener2(this, 1));
        binding.firstCard.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.b_2(this, 2));
    }
}
