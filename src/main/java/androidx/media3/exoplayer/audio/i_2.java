package androidx.media3.exoplayer.audio;

import com.nornezo.lorvetix.activity.ScanActivity;
import com.nornezo.lib.net.GoogleOcrResult;

/** Merged lambda (target, argument, kind); kind 4: ScanActivity keeps an OCR answer (off the main thread). */
public final class i_2 implements Runnable {
    public final Object target;
    public final Object argument;
    public final int kind;

    public i_2(Object target, Object argument, int kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                ((ScanActivity) target).saveOcrResult((GoogleOcrResult) argument);
        }
    }
}
