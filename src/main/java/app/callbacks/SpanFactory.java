/*
 * Builds a new TypefaceSpan from a Typeface; that constructor needs Android API 28.
 */
package app.callbacks;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

public final class SpanFactory {
    public static TypefaceSpan create(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }
}
