package ad.engine

import admodel.AdFormat
import admodel.NativeTemplateBinder
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView

/** The plain native template a native ad is bound to in a container: headline, body and call to action. */
object EmbeddedTemplate {
    fun bind(container: ViewGroup, format: AdFormat): NativeTemplateBinder? {
        if (format != AdFormat.NATIVE) return null
        val context = container.context
        val root = NativeAdView(context)
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val title = TextView(context)
        val body = TextView(context)
        val cta = TextView(context)
        column.addView(title)
        column.addView(body)
        column.addView(cta)
        root.addView(column)
        return NativeTemplateBinder(root, title, body, cta)
    }
}
