package androidx.work.impl.model

import com.nornezo.lorvetix.ai.service.AiTranslatorResult
import com.nornezo.lorvetix.ai.ui.AiTranslatorActivity
import app.peldalio.AdQuota
import app.util.text.StringDecoder

/**
 * Several small callbacks merged into one function; [a] selects which body runs on the captured [b].
 */
class t1_2(@JvmField val b: Any?, @JvmField val a: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        return when (a) {
            // 0 (WorkManager's WorkTagDao) and 1 (InMobi internals) are library internals, not built
            else -> {
                val activity = b as AiTranslatorActivity
                val result = input as AiTranslatorResult
                activity.hideLoading()
                activity.binding.resultText.text = result.dst.text
                AdQuota.consumeOne(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
                activity.refreshTtsVisibility()
                Unit
            }
        }
    }
}
