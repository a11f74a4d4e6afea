package push

import android.content.Context

/**
 * Contract for a push backend: a suspending availability check and setting an external id.
 */
interface PushBridge {
    suspend fun checkAvailable(context: Context): Boolean
    fun setExternalId(context: Context, id: String)
}
