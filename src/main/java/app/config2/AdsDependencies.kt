/*
 * Bundles the Android application and ad config provider for ad components.
 */
package app.config2

import com.nornezo.lorvetix.AndroidApplication

class AdsDependencies(
    val app: AndroidApplication,
    val configProvider: SuperAdConfigProvider
)
