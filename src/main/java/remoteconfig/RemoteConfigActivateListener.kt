package remoteconfig

import androidx.credentials.playservices.h
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.soltanor.superad.config.firebase.DefaultRemoteConfigProvider
import configclient.ConfigClient
import configtasks.ConfigTaskMapper
import org.json.JSONException
import org.json.JSONObject

/**
 * Completion listener that stores the given values as string defaults on the config client
 * and hands the outcome to a listener bound to the provider state.
 */
internal class RemoteConfigActivateListener(
    private val client: ConfigClient,
    private val values: Map<String, Any>,
    private val handler: DefaultRemoteConfigProvider.RemoteConfigState
) : OnCompleteListener<Any?> {

    override fun onComplete(task: Task<Any?>) {
        val stringMap = HashMap<String, String>()
        for ((key, value) in values) {
            if (value is ByteArray) {
                stringMap[key] = String(value)
            } else {
                stringMap[key] = value.toString()
            }
        }

        // Values that cannot be built into a defaults container yield an already completed task
        val defaults = try {
            com.google.firebase.remoteconfig.internal.b_2.d().apply {
                this.a = JSONObject(stringMap)
            }.a()
        } catch (e: JSONException) {
            null
        }
        val defaultsTask = if (defaults == null) {
            Tasks.forResult(null)
        } else {
            client.defaultsCache.put(defaults)
                .onSuccessTask(ConfigTaskMapper.INSTANCE, androidx.collection.b_2())
        }
        defaultsTask.addOnCompleteListener(h(handler))
    }
}
