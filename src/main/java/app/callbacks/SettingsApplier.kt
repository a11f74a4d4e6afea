/*
 * Applies settings as a deferred action. Kind 0 passes the owner and the settings to a static
 * helper. Any other kind reports the settings held in a shared reference to the HTTP/2
 * connection's listener.
 */
package app.callbacks

import com.inmobi.media.c_2
import com.inmobi.media.od
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Settings

class SettingsApplier(
    val owner: Any?,
    val settings: Any?,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> c_2.a(
            owner as c_2,
            settings as od,
        )
        else -> {
            val connection = owner as Http2Connection
            val settingsRef = settings as Ref.ObjectRef<*>
            connection.listener.onSettings(connection, settingsRef.element as Settings)
            Unit
        }
    }
}
