/*
 * Turns the ad SDK's load callback into one LoadResult stream: a loaded ad is wrapped in the
 * plugin's LoadedAd with the request's format and unit id, and a load failure is converted by the
 * plugin's error mapper, with either outcome going to onResult.
 */
package com.soltanor.superad.gma

import ads.platform.LoadResult
import ads.platform.PlatformLoadRequest
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

internal class AdLoadListener(
    private val onResult: (LoadResult) -> Unit,
    private val plugin: GmaPlugin,
    private val request: PlatformLoadRequest,
) : AdLoadCallback<Any> {
    override fun onAdLoaded(ad: Any) {
        onResult(LoadResult.Success(plugin.LoadedAd(ad, request.format, request.unit.unitId)))
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        onResult(plugin.mapLoadError(error))
    }
}
