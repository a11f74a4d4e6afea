/*
 * Turns a layout name into an AdLoader for native ads. It picks a layout resource, inflates it,
 * and finds the NativeAdView in it. For one layout it also wires a show/hide toggle. It then
 * collects the ad's child views into the returned AdLoader. Non-native event types, unknown layout
 * names and layouts without a NativeAdView give null.
 */
package ads.config

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import app.util.text.StringDecoder
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import com.nornezo.lorvetix.R
import kotlin.jvm.internal.Ref
import adcore.AdEventType
import adcore.AdFormat
import adcore.AdLoader
import adcore.NativeAdFactory

object NativeAdViewInflater : NativeAdFactory {
    override fun createNativeAdView(
        context: Context,
        eventType: AdEventType,
        adFormat: AdFormat,
        layoutName: String
    ): AdLoader? {
        // Only native events are handled; any other event type returns null before anything is
        // inflated.
        if (eventType != AdEventType.NATIVE) {
            return null
        }

        // Branches are tried top to bottom against decoded strings and the first match wins; a
        // name matching none returns null.
        val layoutRes = when (layoutName) {
            StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) -> R.layout.ci
            StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) -> R.layout.cm
            StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) -> R.layout.cd
            StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) -> R.layout.ck
            StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) -> R.layout.cj
            StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) -> R.layout.ck
            StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) -> R.layout.ch
            StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) -> R.layout.cg
            else -> return null
        }

        // Inflating with a null root leaves the view detached, so no parent layout parameters are
        // applied until the caller attaches it.
        val layoutView = LayoutInflater.from(context).inflate(layoutRes, null)
        // The inflated root is used if it is itself a NativeAdView; otherwise the descendant with
        // id R.id.a45 is looked up, and null is returned if neither exists.
        val nativeAdView = layoutView as? NativeAdView
            ?: layoutView.findViewById<NativeAdView>(R.id.a45)
            ?: return null

        (nativeAdView.getParent() as? ViewGroup)?.removeView(nativeAdView)
        // The ad view is shown whatever visibility the layout declares for it.
        nativeAdView.setVisibility(View.VISIBLE)

        // This layout has a collapsible section toggled by two buttons
        if (layoutName == StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())) {
            // This wiring applies only to the one layout name matched above. The shared BooleanRef
            // starts true, matching the content being shown. The first click on either button
            // flips it to false, hiding contentView and revealing R.id.ca.
            val contentView = nativeAdView.findViewById<View>(R.id.cc)
            val toggleMain = nativeAdView.findViewById<ImageButton>(R.id.cd)
            val toggleButton = nativeAdView.findViewById<ImageButton>(R.id.ca)
            val toggleState = Ref.BooleanRef()
            toggleState.element = true
            val listener = ToggleClickListener(toggleState, contentView, toggleButton)
            toggleMain.setOnClickListener(listener)
            toggleButton.setOnClickListener(listener)
        }

        // Children are searched under nativeAdView, not layoutView, so views outside the ad view
        // are never found.
        val headlineView = nativeAdView.findViewById<View>(R.id.co)
        val iconView = nativeAdView.findViewById<View>(R.id.cg)
        val imageView = nativeAdView.findViewById<ImageView>(R.id.cn)
        // bodyView, priceView and storeView are declared non-null TextView, so the chosen layout
        // must contain them; otherwise Kotlin's null check throws here.
        val bodyView: TextView = nativeAdView.findViewById(R.id.cs)
        val advertiserView = nativeAdView.findViewById<TextView>(R.id.c8)
        val priceView: TextView = nativeAdView.findViewById(R.id.ck)
        val storeView: TextView = nativeAdView.findViewById(R.id.cf)
        val callToActionView = nativeAdView.findViewById<TextView>(R.id.cq)
        // These use the same ids as the toggle buttons, so for the collapsible layout the loader
        // receives those same two buttons.
        val closeView = nativeAdView.findViewById<View>(R.id.cd)
        val closeButton = nativeAdView.findViewById<View>(R.id.ca)

        // Arguments are positional, so their order must match the AdLoader constructor.
        return AdLoader(
            nativeAdView,
            headlineView,
            iconView,
            imageView,
            bodyView,
            advertiserView,
            priceView,
            storeView,
            callToActionView,
            closeView,
            closeButton
        )
    }
}
