package app.ui

import android.graphics.drawable.Drawable
import android.view.View

class ThumbnailLoadListener(
    val vh: PdfPageAdapter.PageViewHolder
) : n2.f<Drawable> {
    override fun a(resource: Drawable, model: Any, target: o2.h<Drawable>, dataSource: v1.a_2) {
        vh.progressBar.visibility = View.INVISIBLE
    }

    override fun b(target: o2.h<Drawable>) {
    }
}
