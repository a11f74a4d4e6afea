/*
 * Handles completion of a Remote Config task for one queued fetch request. On success, the
 * request, state and client go to fetchConfig to continue. On failure, the request's callback
 * receives a Failure, and the state moves on to its next request.
 */
package remoteconfig

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.soltanor.superad.config.firebase.DefaultRemoteConfigProvider
import adconfig.FetchResult2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as ConfigClient

internal class FetchResultListener(
    private val callback: DefaultRemoteConfigProvider.RemoteConfigState.FetchRequest,
    private val owner: DefaultRemoteConfigProvider.RemoteConfigState,
    private val client: ConfigClient
) : OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            DefaultRemoteConfigProvider.RemoteConfigState.fetchConfig(callback, owner, client)
            return
        }

        // A missing exception leaves the reason as just the prefix.
        FetchResult2.Failure(
            "firebase_signal_failed:${task.exception?.message.orEmpty()}"
        ).also { callback.callback.invoke(it) }
        owner.processNextRequest()
    }
}
