/*
 * Sends availability checks and provider lookups to one lazily created PushBridge.
 */
package push

import android.content.Context
import com.onesignal.common.services.IServiceProvider
import jj.g

object ServiceLocator {
    private val services: PushBridge by lazy { g() }

    suspend fun isAvailable(context: Context): Boolean {
        return services.checkAvailable(context)
    }

    fun getServiceProvider(): IServiceProvider {
        // This cast throws ClassCastException if that bridge does not implement IServiceProvider.
        return services as IServiceProvider
    }
}
