/*
 * Runs one of two jobs chosen by kind. Kind 0 casts the six captured values and forwards them to
 * ph0.a. Any other kind tries to show an embedded ad in a container. It does this only if the
 * engine's registry still maps the container to this request and the frame to this binding, and
 * only if readiness and reveal and group limits allow it. It then binds the best cached ad not
 * from the given load plan, and reports success only if the registry then holds that ad's view.
 */
package app.callbacks

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import app.ads.engine.AdEngine
import ad.engine.BidSelector
import ad.engine.CachedAd
import ad.engine.EmbeddedBinding
import ad.engine.EmbeddedRequest
import ads.platform.LoadPlan
import app.ads.show.AdFormat
import app.ads.show.ShowResult
import app.util.text.StringDecoder

import com.inmobi.media.ph0

import java.util.ArrayList

import kotlin.jvm.internal.Ref

import org.xmlpull.v1.XmlPullParser

/**
 * The six slots are untyped, and what invoke casts them to depends on kind, so a mismatched
 * combination fails with ClassCastException.
 */
class ParseOrCheckTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> ph0.a(
    	        first as XmlPullParser,
    	        second as Ref.BooleanRef,
    	        third as ph0,
    	        fourth as Ref.ObjectRef<*>,
    	        fifth as Ref.ObjectRef<*>,
    	        sixth as ArrayList<*>,
    	    )
            else -> {
            val engine = first as AdEngine
            val src = second as ViewGroup
            val req = third as EmbeddedRequest
            val frame = fourth as FrameLayout
            val binding = fifth as EmbeddedBinding
            val src2 = sixth as LoadPlan
            val reg = engine.containerRegistry
            // Only go on while the container still holds this request and binding.
            if (reg.requests[src] === req && reg.embeddedStates[frame] === binding) {
                val p = AdFormat.EMBEDDED
                // When no preload is needed, the result is a failure carrying the engine's
                // not-ready text for the embedded format.
                if (!engine.needsPreload(p)) {
                    ShowResult.Failure(engine.describeNotReady(p))
                } else if (engine.canReveal(src) && engine.canLoadInGroup(src)) {
                    val raw = engine.selectAds(kotlin.collections.z0_2.b(p), req.slot, System.currentTimeMillis(), src)
                    val filtered = ArrayList<CachedAd>()
                    // Leave out ads tied to the given load plan.
                    for (c in raw) {
                        if (c.loadPlan !== src2) filtered.add(c)
                    }
                    // If every ad from selectAds came from src2, filtered is empty when selectBest
                    // runs.
                    val best = BidSelector.selectBest(filtered)
                    if (best == null) {
                        val pl = engine.selectPlacements(kotlin.collections.z0_2.b(AdFormat.EMBEDDED), req.slot, src)
                        // With no cached ad, the result is a failure only when there are also no
                        // placements; otherwise it is null.
                        if (pl.isEmpty()) {
                            ShowResult.Failure(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
                        } else {
                            null
                        }
                    } else {
                        // VisibilityArgs gets true when the container is INVISIBLE or GONE.
                        AdEngine.bindEmbedded(
                            engine,
                            best.ad,
                            req.slot,
                            req.page,
                            req.embedOptions,
                            src,
                            req.nativeTemplate,
                            req.callback,
                            AdEngine.VisibilityArgs(src.visibility != View.VISIBLE),
                            best,
                            256,
                        )
                        // Success is judged by identity: the registry's view for src must be the
                        // very view of the chosen ad.
                        if (reg.adViews[src] === best.ad.view) ShowResult.Success else ShowResult.Failure(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
                    }
                } else {
                    ShowResult.Failure(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
                }
            } else {
                ShowResult.Failure(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
            }
        }
        }
    }
}
