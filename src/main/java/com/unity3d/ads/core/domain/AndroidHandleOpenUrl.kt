/*
 * Opens a URL for an ad through an intent built by IntentCreation and reports whether it worked.
 * Banner ads start the intent directly from the injected Context. Other ad types send an OpenUrl
 * request over AndroidFullscreenWebViewAdPlayer's shared displayMessages flow, then suspend until
 * the matching OpenUrlResult arrives.
 */
package com.unity3d.ads.core.domain

import android.content.Context
import com.unity3d.ads.adplayer.AndroidFullscreenWebViewAdPlayer
import com.unity3d.ads.adplayer.DisplayMessage
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.extensions.toUUID
import gatewayprotocol.v1.DiagnosticEventRequestOuterClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext

class AndroidHandleOpenUrl(private val context: Context, private val intentCreation: IntentCreation) : HandleOpenUrl {
    override suspend fun invoke(adObject: AdObject, url: String, packageName: String, action: String, extras: Map<String, Any>?, useActivityForResult: Boolean): Boolean {
        val intentCreation = this.intentCreation.invoke(url, packageName, action, extras)
        if (adObject.adType == DiagnosticEventRequestOuterClass.DiagnosticAdType.DIAGNOSTIC_AD_TYPE_BANNER) {
            // setFlags replaces any flags already on the created intent with this single value.
            intentCreation.setFlags(268435456)
            // Any exception from startActivity is caught and reported as false instead of being
            // thrown.
            return runCatching { this.context.startActivity(intentCreation) }.isSuccess
        }
        val messageHandler = AndroidFullscreenWebViewAdPlayer.displayMessages
        val result = messageHandler
            .onStart {
                // ask the fullscreen player to open the URL once collection has started
                CoroutineScope(coroutineContext).launch {
                    // The emit runs in a launched coroutine, so it can happen after the collector
                    // below has subscribed and the reply is not missed.
                    AndroidFullscreenWebViewAdPlayer.displayMessages.emit(
                        DisplayMessage.OpenUrl(adObject.opportunityId.toUUID().toString(), intentCreation, useActivityForResult)
                    )
                }
            }
            .filter { it is DisplayMessage.OpenUrlResult && it.opportunityId == adObject.opportunityId.toUUID().toString() }
            .first()
        // The cast holds because the filter lets through only OpenUrlResult values for this ad's
        // opportunityId; replies for other ads are skipped.
        return (result as DisplayMessage.OpenUrlResult).success
    }
}
