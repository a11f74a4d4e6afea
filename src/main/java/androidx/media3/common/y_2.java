package androidx.media3.common;

import app.home.PdfActions;
import app.scan.ui.ItemRef;

/** The my-files row's locked file (R8 placed it in this package): its action waits for the app lock. */
public final class y_2 implements PdfActions.UnlockCallback {
    public final ItemRef ref;

    public y_2(ItemRef ref) {
        this.ref = ref;
    }

    @Override
    public void runWhenUnlocked(Runnable action) {
        ref.fragment.checkLockThen(action);
    }
}
