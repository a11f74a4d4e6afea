/*
 * Maps a value according to its kind. Kind 0 forwards a pair to a static helper. Otherwise the ad
 * group's units become a sequence mapped through a pair mapper bound to that group.
 */
package app.callbacks

import app.config2.AdGroupConfig
import ad.engine.PairMapper
import com.inmobi.media.fj0
import kotlin.Pair
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Intrinsics
import sequences.SequenceOps
import app.util.text.StringDecoder

class ResultMapper(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> fj0.a(value as Pair<Any?, Any?>)
        else -> {
            val d = value as AdGroupConfig
            Intrinsics.checkNotNullParameter(d, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Nothing is mapped until the sequence is consumed.
            SequenceOps.map((d.units as Iterable<*>).asSequence(), PairMapper(d))
        }
    }
}
