/*
 * Bottom sheet of per-document actions that picks the action from the tapped view's id. Before any
 * click, itemState must hold the fragment, the source document, its selected images and its list
 * position. onClick reads these fields, starts the matching activity, runnable or repository call,
 * and dismisses the sheet last in every case. setContentView captures the sheet's
 * BottomSheetBehavior and skips the collapsed state, and show then forces it expanded, so
 * setContentView(View) has to run before show().
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.home.ActionRunner;
import app.home.ActivityUtils;
import app.home.EnableItemAction;
import app.binding2.DocListHolder;
import app.binding2.DocSheetHolder;
import app.data.entity.Document2;
import app.data.entity.Image2;
import app.scan.ui.AdapterItemChangedRunnable;
import app.scan.ui.ConfirmDialogTask;
import app.scan.ui.LoadItemsRunnable;
import app.scan.ui.MailFilesTask;
import app.scan.ui.MainFragment;
import app.scan.ui.OpenEditorRunnable;
import app.scan.ui.OpenImageRunnable;
import app.scan.ui.ScanPayload;
import app.scan.ui.ShareFilesRunnable;
import app.scan.ui.StartCropTask;
import app.scan.ui.WatermarkTask;
import app.task.MergeTask;
import app.task.PrintTask;
import app.task.ShareTask;
import app.util.text.StringDecoder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.ManageDocActivity;
import com.nornezo.lorvetix.activity.pdf.create.CreatePdfSettingsActivity;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

import java.util.ArrayList;
import java.util.List;

public final class DocActionSheet extends BottomSheetDialog implements View.OnClickListener {

    public DocListHolder listHolder;

    public DocSheetHolder sheetHolder;

    /**
     * Read in full on every click, so it must be assigned before the sheet can be tapped; a null
     * source document inside it turns any click into a plain dismiss.
     */
    public ScanPayload itemState;

    /**
     * Assigned only by setContentView(View); show() dereferences it, so show() before that call
     * throws a NullPointerException.
     */
    public BottomSheetBehavior behavior;

    /**
     * Returns the behavior captured in setContentView rather than the superclass's own lookup.
     */
    @Override
    public final BottomSheetBehavior getBehavior() {
        return behavior;
    }

    @Override
    public void onClick(View v) {
        ScanPayload state = itemState;
        int buttonId = v.getId();
        int itemPosition = state.index;
        List<Image2> selected = state.images;
        MainFragment fragment = state.fragment;
        Document2 data = state.source;
        // Without a source document no branch runs, and the click falls straight through to
        // dismiss().
        if (data != null) {
            if (buttonId == R.id.ajc) {
                Intent intent = new Intent(fragment.getActivity(), ManageDocActivity.class);

                intent.putExtra(StringDecoder.xorDecode(
                    new byte[] {}, new byte[] {}
                ), data.id);

                ActivityUtils.startActivityOnUi(fragment.getActivity(), intent, 4444);
            } else if (buttonId == R.id.zk) {
                Intent intent = new Intent(fragment.getActivity(), CreatePdfSettingsActivity.class);

                intent.putExtra(StringDecoder.xorDecode(
                    new byte[] {}, new byte[] {}
                ), -1);

                ActivityUtils.startActivityOnUi(fragment.getActivity(), intent, 7777);
            } else if (buttonId == R.id.zv) {
                // Mailing, sharing and merging take the whole selection, whatever its size, and
                // each goes through runIfUnlocked together with the source document.
                MainFragment.runIfUnlocked(fragment, data, new MailFilesTask(selected, fragment, data));
            } else if (buttonId == R.id.a0m) {
                MainFragment.runIfUnlocked(fragment, data, new ShareFilesRunnable(selected, fragment, data));
            } else if (buttonId == R.id.a0d) {
                MainFragment.runIfUnlocked(fragment, data, new MergeTask(selected, fragment, data));
            } else if (buttonId == R.id.a09) {
                // Single-image actions need exactly one selected image; with none or several, the
                // click does nothing but dismiss the sheet.
                if (selected.size() == 1) {
                    MainFragment.runIfUnlocked(fragment, data, new OpenImageRunnable(selected, fragment, data));
                }
            } else if (buttonId == R.id.zt) {
                if (selected.size() == 1) {
                    // The editor, crop and watermark tasks get the list position and the one-image
                    // list rather than the document.
                    MainFragment.runIfUnlocked(fragment, data, new OpenEditorRunnable(fragment, itemPosition, selected));
                }
            } else if (buttonId == R.id.zm) {
                if (selected.size() == 1) {
                    MainFragment.runIfUnlocked(fragment, data, new StartCropTask(fragment, itemPosition, selected));
                }
            } else if (buttonId == R.id.a11) {
                if (selected.size() == 1) {
                    MainFragment.runIfUnlocked(fragment, data, new WatermarkTask(fragment, itemPosition, selected));
                }
            } else if (buttonId == R.id.a0g) {
                if (selected.size() == 1) {
                    MainFragment.runIfUnlocked(fragment, data, new ConfirmDialogTask(fragment, data, itemPosition));
                }
            } else if (buttonId == R.id.a07) {
                // The repository call and LoadItemsRunnable both take a list, so the single
                // document is wrapped in a one-element list.
                ArrayList<Document2> dataList = new ArrayList<>();
                dataList.add(data);

                // Only locked == 1 sends the work through runIfUnlocked with LoadItemsRunnable;
                // any other value applies EnableItemAction through the repository directly,
                // without runIfUnlocked.
                if (data.locked == 1) {
                    MainFragment.runIfUnlocked(fragment, data, new LoadItemsRunnable(fragment, dataList, itemPosition));
                } else {
                    FragmentActivity activity = fragment.getActivity();
                    AdapterItemChangedRunnable onSuccess = new AdapterItemChangedRunnable(fragment, itemPosition);

                    Single observable = DocumentRepository.getInstance().applyToDocuments(
                        dataList, new EnableItemAction()
                    );

                    // The result is delivered on the Android main thread, so ActionRunner receives
                    // it there.
                    Single observeOn = observable.observeOn(AndroidSchedulers.mainThread());

                    ActionRunner doOnSuccess = new ActionRunner(activity, onSuccess, 0);

                    // Subscribing starts the work: ActionRunner is the success consumer, and an
                    // error goes to Functions.ON_ERROR_MISSING, which hands it to
                    // RxJavaPlugins.onError.
                    observeOn.subscribe(new ConsumerSingleObserver<>(doOnSuccess, Functions.ON_ERROR_MISSING));
                }
            } else if (buttonId == R.id.a0v) {
                MainFragment.runIfUnlocked(fragment, data, new ShareTask(fragment, data, 2));
            } else if (buttonId == R.id.a0f) {
                List<Document2> selectedData = new ArrayList<>();
                selectedData.add(data);

                // PrintTask gets the document both as a one-element list and on its own.
                MainFragment.runIfUnlocked(fragment, data, new PrintTask(fragment, selectedData, 1, data));
            }
        }
        // Runs for every click, matched or not; the repository subscription is not disposed here,
        // so dismissing the sheet does not stop it.
        dismiss();
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);

        // The content view's parent is the bottom sheet container that carries the behavior;
        // BottomSheetBehavior.from throws IllegalArgumentException if it carries none.
        View parent = (View) view.getParent();
        behavior = BottomSheetBehavior.from(parent);
        // With collapsed skipped, dragging down from expanded goes straight to hidden.
        behavior.setSkipCollapsed(true);
    }

    @Override
    public final void show() {
        super.show();
        // Setting the state after super.show() makes the sheet open at full height instead of its
        // peek height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public DocActionSheet(Context context) {
        super(context);
    }
}
