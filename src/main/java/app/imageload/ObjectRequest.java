/*
 * BitmapRequest over an untyped input that adds nothing to the base constructor; callers pass any
 * object the decoder accepts to decode.
 */
package app.imageload;

import android.widget.TextView;

import app.drawable.TextDrawable;
import app.render.MarkdownRenderer;
import app.render.RequestState;

public final class ObjectRequest extends BitmapRequest<Object> {
    public ObjectRequest(
            RequestState request,
            MarkdownRenderer bitmap,
            TextView target,
            TextDrawable drawable,
            ItemAdapter callback,
            CloudSelectCallback<Object> decoder) {
        super(request, bitmap, target, drawable, callback, decoder);
    }
}
