/*
 * Loads an image for a drawable embedded in a TextView and swaps it in as loading progresses. The
 * constructor shows the request's placeholder, decode reads the image size, picks a sample size,
 * decodes through the decoder, installs and caches the bitmap, and showErrorPlaceholder swaps in
 * the error drawable instead. Each path sizes the drawable through getTargetWidth and
 * getTargetHeight and ends in refreshText, so the change is redrawn on the view's thread.
 */
package app.imageload;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.cache.BitmapCacheHolder;
import app.callback.LoadCallback;
import app.drawable.DrawableState;
import app.drawable.TextDrawable;
import app.render.MarkdownRenderer;
import app.render.RequestState;
import app.util.ContextUtils;

import java.lang.ref.WeakReference;

public abstract class BitmapRequest<T> {

    public final RequestState request;
    public final CloudSelectCallback<T> decoder;

    /**
     * Held weakly so a pending request does not keep the view, drawable or listener alive; every
     * method re-reads them and skips its work once one is cleared.
     */
    public final WeakReference<TextView> viewRef;
    public final WeakReference<TextDrawable> drawableRef;
    public final WeakReference<LoadCallback> callbackRef;

    public BitmapRequest(
            final RequestState request,
            MarkdownRenderer config,
            TextView target,
            TextDrawable drawable,
            ItemAdapter callback,
            CloudSelectCallback<T> decoder) {
        this.request = request;
        this.decoder = decoder;

        viewRef = new WeakReference<>(target);
        drawableRef = new WeakReference<>(drawable);
        callbackRef = new WeakReference<>(callback);

        TextView v = viewRef.get();
        // Without a live view no placeholder is installed and the request state is left as it came
        // in.
        boolean attached = v != null && ContextUtils.isContextAlive(v.getContext());
        if (!attached) return;

        TextDrawable d = drawableRef.get();
        if (d == null) return;
        request.state = 1;
        Drawable placeholder = request.placeholder;
        Rect bounds = placeholder.getBounds();
        d.drawable = placeholder;
        boolean fixedSize = d.fixedSize;
        // A fixed-size drawable keeps its bounds and the placeholder is stretched to them;
        // otherwise the drawable is resized to the target size, using the placeholder's own bounds
        // as fallback.
        if (fixedSize) {
            placeholder.setBounds(d.getBounds());
        } else {
            int gravity = request.gravity;
            if (!fixedSize) {
                DrawableState state = d.state;
                if (state != null) {
                    state.gravity = gravity;
                }
            }
            d.setTint(request.tint);
            d.setBounds(0, 0, getTargetWidth(bounds.width()), getTargetHeight(bounds.height()));
            d.refresh();
        }
        refreshText();
    }

    /**
     * Returns the smallest power of two not below the larger raw-to-requested ratio. Example: raw
     * 1000x800 against 300x300 gives ratios 3.33 and 2.67, ceil 4, already a power of two, so 4; a
     * ceiling of 3 gives highestOneBit 2, below 3, so it is doubled to 4. A ceiling of 0 yields 1.
     */
    public static int calculateInSampleSize(int rawWidth, int rawHeight, int reqWidth, int reqHeight) {
        float ratioWidth = rawWidth / (float) reqWidth;
        float ratioHeight = rawHeight / (float) reqHeight;
        int inSampleSize = (int) Math.ceil(Math.max(ratioHeight, ratioWidth));
        // Power of two at or above the ratio.
        int powerOfTwo = Math.max(1, Integer.highestOneBit(inSampleSize));
        return powerOfTwo << (powerOfTwo >= inSampleSize ? 0 : 1);
    }

    /**
     * Runs two passes over the same input, a bounds-only read and then the real decode; the result
     * reaches the drawable, the caches and the listener only while the drawable and view are still
     * reachable.
     */
    public final void decode(@NonNull T input) {
        int[] result = new int[2];
        BitmapFactory.Options readOptions = new BitmapFactory.Options();
        // inJustDecodeBounds makes BitmapFactory fill outWidth and outHeight without allocating
        // pixels; it is cleared again so the second pass returns a bitmap.
        readOptions.inJustDecodeBounds = true;
        decoder.readBounds(input, readOptions);
        readOptions.inJustDecodeBounds = false;
        result[0] = readOptions.outWidth;
        result[1] = readOptions.outHeight;
        int rawWidth = result[0];
        int rawHeight = result[1];

        int sampleSize;
        request.state = 4;
        // With a known raw size the requested size equals it, so both ratios are 1 and the sample
        // size comes out as 1, meaning full resolution.
        if (rawWidth > 0 && rawHeight > 0) {
            int scaleWidth = (int) (1f * rawWidth);
            int scaleHeight = (int) (1f * rawHeight);
            sampleSize = calculateInSampleSize(rawWidth, rawHeight, scaleWidth, scaleHeight);
        } else {
            // An unknown raw size is measured against the view's content width and an unbounded
            // height instead.
            TextView v = viewRef.get();
            int width = v == null ? 0 : v.getWidth() - v.getPaddingRight() - v.getPaddingLeft();
            int height = Integer.MAX_VALUE;
            sampleSize = calculateInSampleSize(rawWidth, rawHeight, width, height);
        }
        // Keeps the sample size a power of two of at least 1.
        sampleSize = Math.max(1, Integer.highestOneBit(sampleSize));
        readOptions.inSampleSize = sampleSize;
        readOptions.inPreferredConfig = Bitmap.Config.RGB_565;

        // The result carries a width and height besides the bitmap; those two, not the bitmap's
        // pixel size, drive the drawable's target size below.
        DecodedBitmap queryData = decoder.decodeWith(input, readOptions);
        Bitmap bitmap = queryData.bitmap;

        TextDrawable textDrawable = drawableRef.get();
        // A cleared drawable ends the request here, before the bitmap is installed, cached or
        // reported.
        if (textDrawable == null) return;
        DrawableState source = textDrawable.state;
        boolean fixedSize = textDrawable.fixedSize;
        TextView target = viewRef.get();
        if (target != null) {
            new WeakReference<>(queryData);
            request.state = 2;

            Resources resources = target.getResources();
            Drawable other;
            other = new BitmapDrawable(resources, bitmap);

            other.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            textDrawable.drawable = other;

            int width = queryData.width;
            int height = queryData.height;
            if (fixedSize) {
                Rect bounds = textDrawable.getBounds();
                other.setBounds(bounds);
            } else {
                int gravity = request.gravity;
                if (!fixedSize && source != null) {
                    source.gravity = gravity;
                }
                textDrawable.setBounds(0, 0, getTargetWidth(width), getTargetHeight(height));
                textDrawable.setTint(request.tint);
                textDrawable.refresh();
            }

            // Set Cache.
            int size = BitmapCacheHolder.CACHE_SIZE;
            // Both caches share request.cacheKey; the drawable state is stored only for non-fixed
            // drawables, whose gravity was just set from the request.
            BitmapCacheHolder holder = BitmapCacheHolder.SingletonHolder.INSTANCE;
            String key = request.cacheKey;
            if (!fixedSize) {
                holder.dataCache.put(key, source);
            }
            holder.bitmapCache.put(key, bitmap);
            refreshText();
            LoadCallback listener = callbackRef.get();
            if (listener != null) {
                listener.onLoadComplete(this);
            }
        }
    }

    /**
     * Integer.MAX_VALUE in request.height means the view's height minus vertical padding, or 0
     * when the view is gone; Integer.MIN_VALUE means the given fallback; any other value is used
     * as is.
     */
    public final int getTargetHeight(int fallbackHeight) {
        if (request.height == Integer.MAX_VALUE) {
            TextView target = viewRef.get();
            return target == null ? 0 : target.getHeight() - target.getPaddingTop() - target.getPaddingBottom();
        } else if (request.height == Integer.MIN_VALUE) {
            return fallbackHeight;
        } else {
            return request.height;
        }
    }

    /**
     * Same rule on the horizontal axis: a 500-wide view with 16 padding on each side yields 468
     * for MAX_VALUE.
     */
    public final int getTargetWidth(int fallbackWidth) {
        if (request.width == Integer.MAX_VALUE) {
            TextView target = viewRef.get();
            return target == null ? 0 : (target.getWidth() - target.getPaddingRight() - target.getPaddingLeft());
        } else if (request.width == Integer.MIN_VALUE) {
            return fallbackWidth;
        } else {
            return request.width;
        }
    }

    /**
     * Mirrors the constructor with request.errorDrawable in place of the placeholder, then
     * notifies the listener, so onLoadComplete fires on failure as well as success.
     */
    public final void showErrorPlaceholder() {
        TextView target = viewRef.get();
        boolean attached = target != null && ContextUtils.isContextAlive(target.getContext());
        if (!attached) {
            return;
        }

        TextDrawable textDrawable = drawableRef.get();
        if (textDrawable == null) return;

        request.state = 3;
        Drawable errorDrawable = request.errorDrawable;
        Rect bounds = errorDrawable.getBounds();
        textDrawable.drawable = errorDrawable;
        boolean fixedSize = textDrawable.fixedSize;
        if (fixedSize) {
            errorDrawable.setBounds(textDrawable.getBounds());
        } else {
            int gravity = request.gravity;
            if (!fixedSize) {
                DrawableState state = textDrawable.state;
                if (state != null) {
                    state.gravity = gravity;
                }
            }
            textDrawable.setBounds(0, 0, getTargetWidth(bounds.width()), getTargetHeight(bounds.height()));
            textDrawable.setTint(request.tint);
            textDrawable.refresh();
        }
        refreshText();

        LoadCallback listener = callbackRef.get();
        if (listener != null) {
            listener.onLoadComplete(this);
        }
    }

    public final void refreshText() {
        TextView target = viewRef.get();
        if (target != null) {
            // TextView.post runs the Runnable on the view's UI thread, so this may be called from
            // a loader thread; re-setting the same text makes the view lay out and draw its
            // content again.
            target.post(new Runnable() {
                @Override
                public void run() {
                    target.setText(target.getText());
                }
            });
        }
    }
}
