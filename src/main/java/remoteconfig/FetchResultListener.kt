package remoteconfig

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.soltanor.superad.config.firebase.DefaultRemoteConfigProvider
import configclient.ConfigClient
import configfetch.FetchResult2

internal class FetchResultListener(
    private val callback: DefaultRemoteConfigProvider.RemoteConfigState.FetchRequest,
    private val owner: DefaultRemoteConfigProvider.RemoteConfigState,
    private val client: ConfigClient
) : OnCompleteListener<Any?> {

    override fun onComplete(task: Task<Any?>) {
        if (task.isSuccessful) {
            DefaultRemoteConfigProvider.RemoteConfigState.fetchConfig(callback, owner, client)
            return
        }

        FetchResult2.Failure(
            "firebase_signal_failed:${task.exception?.message.orEmpty()}"
        ).also { callback.onResult.invoke(it) }
        owner.processNextRequest()
    }
}
