package span

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan

/**
 * Builds styled text piece by piece: set [text] and its style, [appendSpan] adds it to [result]
 * with that style and clears the style for the next piece.
 */
class SpanBuilder {
    /** The text being built. */
    class Span : SpannableStringBuilder()

    var result: SpannableStringBuilder = Span()
    var text: CharSequence = ""
    var spanType = -1
    var bold = false
    var underline = false
    var color = NO_COLOR
    var built = false

    /** Clears the style of the next piece. */
    fun reset() {
        bold = false
        underline = false
        color = NO_COLOR
    }

    /** Adds the current piece (when there is one) with its style, then clears the style. */
    fun appendSpan() {
        if (spanType == 0) {
            val start = result.length
            result.append(text)
            val end = result.length
            if (color != NO_COLOR) result.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (bold) result.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (underline) result.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        reset()
    }

    // The names the list adapters use.
    var r: SpannableStringBuilder get() = result; set(v) { result = v }
    var a: CharSequence get() = text; set(v) { text = v }
    var t: Int get() = spanType; set(v) { spanType = v }
    var l: Boolean get() = underline; set(v) { underline = v }
    var c: Int get() = color; set(v) { color = v }
    var s: Boolean get() = built; set(v) { built = v }
    fun a() = appendSpan()
    fun b() = reset()

    companion object {
        const val NO_COLOR = 0x12000000

        @JvmStatic
        fun f(): Span = Span()
    }
}
