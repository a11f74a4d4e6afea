package remoteconfig

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.soltanor.superad.config.firebase.DefaultRemoteConfigProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as ConfigClient

/**
 * Completion listener that stores the given values as string defaults on the config client
 * and hands the outcome to a listener bound to the provider state.
 */
internal class RemoteConfigActivateListener(
    private val client: ConfigClient,
    private val values: Map<String?, Any?>,
    private val handler: DefaultRemoteConfigProvider.RemoteConfigState
) : OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
        val stringMap = HashMap<String?, String>()
        for ((key, value) in values) {
            if (value is ByteArray) {
                stringMap[key] = String(value)
            } else {
                stringMap[key] = value.toString()
            }
        }

        // Once the defaults are set, a fetch is queued whose result is not waited for
        client.setDefaultsAsync(stringMap)
            .addOnCompleteListener { handler.enqueueFetch(null, IgnoreResultFunction()) }
    }
}
