/*
 * Loader task for byte-array images: run reads request.source fully into memory and hands the
 * bytes to decode.
 */
package app.imageload;

import android.widget.TextView;

import app.decode.ImageDecodeException;
import app.drawable.TextDrawable;
import app.render.MarkdownRenderer;
import app.render.RequestState;
import app.util.StreamUtils;

public final class ByteArrayRequest extends BitmapRequest<byte[]> implements Runnable {
    public ByteArrayRequest(RequestState request,
                            MarkdownRenderer bitmap,
                            TextView target,
                            TextDrawable drawable,
                            ItemAdapter callback,
                            CloudSelectCallback<byte[]> decoder) {
        super(request, bitmap, target, drawable, callback, decoder);
    }

    @Override
    public void run() {
        try {
            // Any Exception or OutOfMemoryError from reading or decoding ends in
            // showErrorPlaceholder, so the error drawable is shown and the listener is still
            // notified.
            decode(StreamUtils.readBytes(request.source));
        } catch (Exception e) {
            new ImageDecodeException(e);
            showErrorPlaceholder();
        } catch (OutOfMemoryError e) {
            new ImageDecodeException(e);
            showErrorPlaceholder();
        }
    }
}
