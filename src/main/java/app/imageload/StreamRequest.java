/*
 * BitmapRequest over an InputStream that, unlike InputStreamRequest, is not Runnable: the caller
 * passes the stream to decode directly and handles any exception itself.
 */
package app.imageload;

import android.widget.TextView;

import app.drawable.TextDrawable;
import app.render.MarkdownRenderer;
import app.render.RequestState;

import java.io.InputStream;

public final class StreamRequest extends BitmapRequest<InputStream> {
    public StreamRequest(RequestState request,
                         MarkdownRenderer bitmap,
                         TextView target,
                         TextDrawable textDrawable,
                         ItemAdapter callback,
                         CloudSelectCallback<InputStream> decoder) {
        super(request, bitmap, target, textDrawable, callback, decoder);
    }
}
