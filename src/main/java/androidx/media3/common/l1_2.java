package androidx.media3.common;

import app.scan.ui.PdfMenuFragment;

/** The PDF tab's merge: locked files wait for the app lock before they are merged. */
public final class l1_2 {
    public final PdfMenuFragment fragment;

    public l1_2(PdfMenuFragment fragment) {
        this.fragment = fragment;
    }

    public void c(Runnable afterUnlock) {
        fragment.runAfterUnlock(afterUnlock);
    }
}
