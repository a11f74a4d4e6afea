package androidx.media3.exoplayer.offline;

import app.home.PdfActions;
import app.scan.ui.ItemRef;

/** The my-files row's locked file (R8 placed it in this package): its action waits for the app lock. */
public final class h implements PdfActions.UnlockCallback {
    public final ItemRef ref;

    public h(ItemRef ref) {
        this.ref = ref;
    }

    @Override
    public void runWhenUnlocked(Runnable action) {
        ref.fragment.checkLockThen(action);
    }
}
