package com.unity3d.ads.adplayer

import com.unity3d.ads.core.data.model.AdObject
import ft.m0_2

fun interface DisplayRecovererFactory {

    /**
     * Factory function that creates a [DisplayRecoverer] instance or
     * null if display recovery is not enabled in the [SessionRepository.featureFlags].
     *
     * @param opportunityId Identifier of the ad opportunity.
     * @param adObject The ad object of the ad to be displayed.
     * @param showOptions The options specific to the Android platform for displaying the ad.
     * @param scope The scope in which the recoverer is started.
     * @return A [DisplayRecoverer] instance if recovery is enabled, otherwise null.
     */
    fun create(
        opportunityId: String,
        adObject: AdObject?,
        showOptions: AndroidShowOptions,
        scope: m0_2,
    ): DisplayRecoverer?
}
