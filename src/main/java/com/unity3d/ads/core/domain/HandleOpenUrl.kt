/*
 * Suspend contract for opening a URL for an ad; by default it uses a view action with no extras
 * and is not started for a result.
 */
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.model.AdObject

interface HandleOpenUrl {
    suspend operator fun invoke(
        adObject: AdObject,
        url: String,
        packageName: String,
        action: String = "android.intent.action.VIEW",
        extras: Map<String, Any>? = null,
        useActivityForResult: Boolean = false
    ): Boolean
}
