package app.ui.pixel;

import com.nornezo.lorvetix.activity.pdf.create.CreatePdfActivity$CreateCallback;
import com.nornezo.lorvetix.activity.pdf.edit.EditSignsActivity;
import com.nornezo.lorvetix.ai.ui.AiAskAiActivity;
import com.vungle.ads.internal.util.y_2;

import app.edit.EditSignsSaveTask;
import app.rx.operators.AsyncTask2;
import app.scan.ui.RxResultObserver;
import mainthread.MainScheduler;
import schedulers.IoScheduler;

import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Runnable {
    public final int id;
    public final Object target;

    public DeferredAction(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // target must match the id: Function0 for 0, CreatePdfActivity$CreateCallback for 1,
        // EditSignsActivity for 2, AiAskAiActivity for any other id.
        switch (this.id) {
            case 0:
                y_2.b((Function0) this.target);
                return;
            case 1:
                ((CreatePdfActivity$CreateCallback) this.target).this$0.finish();
                return;
            case 2:
                EditSignsActivity editSignsActivity = (EditSignsActivity) this.target;
                // Order matters: pending strokes are committed and doodle mode left before the
                // save task is built.
                editSignsActivity.doodleView.commit();
                editSignsActivity.doodleView.setDoodleMode(false);
                editSignsActivity.showLoading();
                EditSignsSaveTask saveTask = new EditSignsSaveTask(editSignsActivity);
                // Saving runs on the IO scheduler; the result reaches the observer on the main
                // thread.
                new AsyncTask2<>(saveTask).subscribeOn(IoScheduler.INSTANCE).observeOn(MainScheduler.get()).subscribe(new RxResultObserver(editSignsActivity));
                return;
            default:
                AiAskAiActivity aiAskAiActivity = (AiAskAiActivity) this.target;
                // Scrolls to the last item; with an empty list the position passed is -1.
                aiAskAiActivity.getBinding().recyclerView.scrollToPosition(aiAskAiActivity.getChatAdapter().items.size() - 1);
                return;
        }
    }
}
