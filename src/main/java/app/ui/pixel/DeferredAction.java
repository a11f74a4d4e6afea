/*
 * Runs one UI follow-up action on a stored target, chosen by id: finishing a CreatePdfActivity,
 * committing and saving an EditSignsActivity's drawing, or scrolling an AiAskAiActivity's list to
 * its last chat item.
 */
package app.ui.pixel;

import com.nornezo.lorvetix.activity.pdf.create.CreatePdfActivity;
import com.nornezo.lorvetix.activity.pdf.edit.EditSignsActivity;
import com.nornezo.lorvetix.ai.ui.AiAskAiActivity;

import app.edit.EditSignsSaveTask;
import app.scan.ui.RxResultObserver;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class DeferredAction implements Runnable {
    public final int id;
    public final Object target;

    /**
     * The id also decides which type run casts the target to, so a target of the wrong type throws
     * ClassCastException only when run executes.
     */
    public DeferredAction(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // target must match the id: CreatePdfActivity for 1,
        // EditSignsActivity for 2, AiAskAiActivity for any other id.
        switch (this.id) {
            // 0 (Vungle internals) is library internals, not built
            case 1:
                ((CreatePdfActivity) this.target).finish();
                return;
            case 2:
                EditSignsActivity editSignsActivity = (EditSignsActivity) this.target;
                // The drawing is committed and doodle mode turned off before the save starts, so
                // the saved result reflects the committed strokes.
                editSignsActivity.doodleView.commit();
                editSignsActivity.doodleView.setDoodleMode(false);
                editSignsActivity.showLoading();
                EditSignsSaveTask saveTask = new EditSignsSaveTask(editSignsActivity);
                // The save runs on the RxJava io scheduler, and its result is delivered on the
                // Android main thread to an RxResultObserver that holds the activity.
                Observable.create(saveTask).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((io.reactivex.rxjava3.core.Observer<Object>) new RxResultObserver(editSignsActivity));
                return;
            default:
                AiAskAiActivity aiAskAiActivity = (AiAskAiActivity) this.target;
                // The target index is size - 1, the last chat item; for example, 5 items give
                // position 4.
                aiAskAiActivity.getBinding().recyclerView.scrollToPosition(aiAskAiActivity.getChatAdapter().items.size() - 1);
                return;
        }
    }
}
