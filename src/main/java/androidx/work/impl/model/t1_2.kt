package androidx.work.impl.model

import androidx.sqlite.SQLiteConnection
import com.inmobi.media.cp_2
import com.inmobi.media.dy_2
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
            0 -> WorkTagDao_Impl.b(b as String, input as SQLiteConnection)
            1 -> cp_2.a(b as cp_2, input as dy_2)
            else -> {
                val activity = b as AiTranslatorActivity
                val result = input as AiTranslatorResult
                activity.hideLoading()
                activity.getBinding().resultText.text = result.dst.text
                AdQuota.consumeOne(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
                activity.refreshTtsVisibility()
                Unit
            }
        }
    }
}
