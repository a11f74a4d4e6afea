/*
 * Runnable that dispatches on mode to one of three jobs, casting first, second and third to the
 * types each job expects. Mode 0 updates a list of documents and reports back to a MainActivity;
 * mode 1 and every other mode pass their three values unchanged to static helpers.
 */
package app.home;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.x4_2;
import com.applovin.impl.y1_2;
import com.applovin.mediation.MaxError;
import com.nornezo.lorvetix.activity.MainActivity;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;

import java.util.ArrayList;

public final class TaskRunnable implements Runnable {
    public final int mode;

    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * Note that mode is the third constructor argument, placed between second and third.
     */
    public TaskRunnable(Object first, Object second, int mode, Object third) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ArrayList arrayList = (ArrayList) this.first;
                MainActivity mainActivity = (MainActivity) this.second;
                androidx.camera.core.impl.utils.e_2 taskRunnable = (androidx.camera.core.impl.utils.e_2) this.third;
                mr.t single = DocumentRepository.getInstance().updateDocuments(arrayList, true);
                // The update is bound to the activity lifecycle, and lr.g then gets two handlers:
                // ResultHandler, which runs the e_2 task unless the activity is finishing, and
                // EcdsaKeyManager, whose accept prints a Throwable's stack trace.
                mainActivity.bindToLifecycle().a(single).d(dr.a_2.a()).a(new lr.g<>(new ResultHandler(mainActivity, taskRunnable), new EcdsaKeyManager()));
                return;
            case 1:
                MaxFullscreenAdImpl.b_2.a((MaxFullscreenAdImpl.b_2) this.first, (String) this.second, (MaxError) this.third);
                return;
            default:
                y1_2.a((y1_2) this.first, (com.applovin.impl.b_2) this.second, (x4_2) this.third);
                return;
        }
    }
}
