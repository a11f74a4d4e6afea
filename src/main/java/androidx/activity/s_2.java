package androidx.activity;

import com.nornezo.lorvetix.activity.PdfErrorListener;

/** The app's merged Runnable (R8 placed it in this package); kind 3: the PDF error dialog closes the reader. */
public final class s_2 implements Runnable {
    public final Object target;
    public final int kind;

    public s_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((PdfErrorListener) target).activity.finish();
    }
}
