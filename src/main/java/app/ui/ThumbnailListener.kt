/*
 * Hides a page row's progress bar when callback a fires; callback b does nothing.
 */
package app.ui

import android.graphics.drawable.Drawable

internal class ThumbnailListener(val holder: PdfPageAdapter2.PageViewHolder) : n2.f<Drawable> {
    override fun a(
        drawable: Drawable,
        any: Any,
        target: o2.h<Drawable>?,
        dataSource: v1.a_2
    ) {
        // A visibility of 4 is View.INVISIBLE, so the bar keeps its layout space.
        holder.progressBar.visibility = 4
    }

    override fun b(target: o2.h<Drawable>) {
    }
}
