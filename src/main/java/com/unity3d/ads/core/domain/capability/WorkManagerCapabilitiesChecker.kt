/*
 * Reports WorkManager-related capabilities by checking for two class names and for the
 * androidx.startup provider declared under the app's own package name. Each check adds its
 * capability only when it succeeds.
 */
package com.unity3d.ads.core.domain.capability

import android.content.ComponentName
import android.content.Context
import gatewayprotocol.v1.InitializationRequestOuterClass.QuickCapabilities.Android.Capability

/**
 * Проверяет доступность WorkManager capabilities в classloader текущего runtime.
 *
 * Проверка использует [Class.forName] с `initialize = false`, поэтому не инициализирует WorkManager
 * классы и безопасна при отсутствии WorkManager.
 * */
class WorkManagerCapabilitiesChecker(
    private val context: Context,
    private val isClassPresent: (String) -> Boolean = ::isClassResolvable,
) : CapabilitiesChecker {

    /**
     * The list follows the order of the checks: with WorkManager present, the database
     * implementation absent and the provider registered, the result is [WORK_MANAGER,
     * ANDROIDX_STARTUP_PROVIDER].
     */
    override fun invoke(): List<Capability> =
        buildList {
            if (isClassPresent(WORK_MANAGER)) {
                add(Capability.CAPABILITY_WORK_MANAGER)
            }
            if (isClassPresent(WORK_DATABASE_IMPL)) {
                add(Capability.CAPABILITY_WORK_MANAGER_DATABASE_IMPL)
            }
            if (isStartupProviderRegistered()) {
                add(Capability.CAPABILITY_ANDROIDX_STARTUP_PROVIDER)
            }
        }

    /**
     * getProviderInfo throws NameNotFoundException when no such provider is declared, and
     * runCatching turns that, or any other throwable, into false.
     */
    private fun isStartupProviderRegistered(): Boolean =
        runCatching {
            context.packageManager.getProviderInfo(
                ComponentName(
                    context.packageName,
                    STARTUP_PROVIDER_CLASS
                ),
                NO_MATCH_FLAGS
            )
        }.isSuccess

    companion object {
        const val WORK_MANAGER = "androidx.work.WorkManager"
        const val WORK_DATABASE_IMPL = "androidx.work.impl.WorkDatabase_Impl"
        const val STARTUP_PROVIDER_CLASS = "androidx.startup.InitializationProvider"
        /**
         * A flag value of 0 asks for no extra fields in the returned ProviderInfo, because only
         * whether the lookup succeeds is used.
         */
        private const val NO_MATCH_FLAGS = 0
    }
}
