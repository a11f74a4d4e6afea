/*
 * Loader task that decodes an image from the stream placed in its public field before run,
 * wrapping it in a buffer and reporting failures through showErrorPlaceholder.
 */
package app.imageload;

import android.widget.TextView;

import app.decode.ImageDecodeException;
import app.decode.ImageRuntimeException;
import app.drawable.TextDrawable;
import app.render.MarkdownRenderer;
import app.render.RequestState;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class InputStreamRequest extends BitmapRequest<InputStream> implements Runnable {
    /**
     * Must be set before run; a null stream goes straight to the error drawable.
     */
    public InputStream stream;

    public InputStreamRequest(RequestState request,
                              MarkdownRenderer bitmap,
                              TextView target,
                              TextDrawable drawable,
                              ItemAdapter callback,
                              CloudSelectCallback<InputStream> decoder) {
        super(request, bitmap, target, drawable, callback, decoder);
    }

    @Override
    public void run() {
        InputStream srcStream = stream;
        if (srcStream == null) {
            new ImageRuntimeException("Bitmap InputStream cannot be null");
            showErrorPlaceholder();
            return;
        }
        try {
            // The buffered wrapper is what decode reads, first for bounds and then for pixels.
            BufferedInputStream bufferedInputStream = new BufferedInputStream(srcStream);
            decode(bufferedInputStream);
            bufferedInputStream.close();
            srcStream.close();
        } catch (IOException e) {
            // Only IOException and OutOfMemoryError are caught here; both show the error drawable.
            showErrorPlaceholder();
        } catch (OutOfMemoryError e) {
            new ImageDecodeException(e);
            showErrorPlaceholder();
        } finally {
            // Closes the source on every path, including when decode threw, swallowing any
            // IOException.
            closeQuietly(srcStream);
        }
    }

    private static void closeQuietly(InputStream in) {
        try {
            in.close();
        } catch (IOException ignored) {
        }
    }
}
