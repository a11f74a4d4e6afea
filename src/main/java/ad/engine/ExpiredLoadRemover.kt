package ad.engine

import app.util.text.StringDecoder
import kotlinx.coroutines.delay

internal class ExpiredLoadRemover(
    private val engine: AdEngine,
    private val loadKey: String,
    private val loadToken: EngineLoadToken,
) {
    // After the engine's delay, releases the load unless its token was replaced meanwhile.
    suspend fun removeExpired() {
        delay(engine.loadDelay())
        if (engine.loadTokens[loadKey] === loadToken) {
            engine.releaseLoad(loadKey, loadToken, StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), null)
        }
    }
}
