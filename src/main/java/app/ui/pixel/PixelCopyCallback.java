/*
 * Bridges an Android PixelCopy completion to Kotlin code: when copying finishes, the stored
 * callback, the target bitmap and the PixelCopy result code are handed to j.a.
 */
package app.ui.pixel;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import com.vungle.ads.internal.util.j;

import kotlin.jvm.functions.Function1;

public final class PixelCopyCallback implements PixelCopy.OnPixelCopyFinishedListener {
    public final Function1 callback;
    public final Bitmap bitmap;

    public PixelCopyCallback(Bitmap bitmap, Function1 callback) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public final void onPixelCopyFinished(int i) {
        j.a(this.callback, this.bitmap, i);
    }
}
