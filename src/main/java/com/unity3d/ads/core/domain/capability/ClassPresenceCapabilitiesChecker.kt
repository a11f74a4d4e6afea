package com.unity3d.ads.core.domain.capability

import gatewayprotocol.v1.InitializationRequestOuterClass.QuickCapabilities.Android.Capability

/**
 * Универсальный checker capabilities, который проверяет наличие фреймворковых классов
 * в runtime через [java.lang.Class.forName].
 *
 * Для каждой capability хранится FQCN её характерного класса
 * (например, `org.chromium.net.CronetEngine` для [Capability.CAPABILITY_CRONET]). Если класс
 * резолвится в runtime — приложение подключило соответствующий SDK/артефакт.
 *
 * Безопасность проверки гарантируется [isClassResolvable]: static-init corrupted-классов
 * не вызывается, ошибки тихо сводятся к `false`.
 */
internal class ClassPresenceCapabilitiesChecker(
    /**
     * Проверка наличия класса по имени.
     *
     * По умолчанию — [isClassResolvable].
     */
    private val isClassPresent: (className: String) -> Boolean = ::isClassResolvable,
) : CapabilitiesChecker {

    override fun invoke(): List<Capability> = PROBES.filter { (_, className) ->
        isClassPresent(className)
    }.map { (capability, _) -> capability }

    companion object {

        /**
         * Таблица `capability to classname probe`.
         */
        val PROBES: List<Pair<Capability, String>> = listOf(
            Capability.CAPABILITY_CRONET to "org.chromium.net.CronetEngine",
            Capability.CAPABILITY_CRONET_FALLBACK_PROVIDER to "org.chromium.net.impl.JavaCronetProvider",
            Capability.CAPABILITY_OKHTTP3 to "",
            Capability.CAPABILITY_PLAY_SERVICES_BASE to "com.google.android.gms.common.GoogleApiAvailability",
            Capability.CAPABILITY_OMID to "",
            Capability.CAPABILITY_INSTALL_REFERRER to "com.android.installreferrer.api.InstallReferrerClient",
            Capability.CAPABILITY_APP_SET_ID to "com.google.android.gms.appset.AppSet",
            Capability.CAPABILITY_FIREBASE_INSTALLATIONS to "com.google.firebase.installations.FirebaseInstallations",
            Capability.CAPABILITY_BILLING_CLIENT to "com.android.billingclient.api.BillingClient",
            Capability.CAPABILITY_AD_QUALITY to "com.ironsource.adqualitysdk.sdk.IronSourceAdQuality",
        )
    }
}
