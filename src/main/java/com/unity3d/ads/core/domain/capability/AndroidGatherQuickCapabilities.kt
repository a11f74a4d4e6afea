/*
 * Merges the capabilities reported by every checker into one Android QuickCapabilities message,
 * which is built on first use and returned as is on each later call.
 */
package com.unity3d.ads.core.domain.capability

import gatewayprotocol.v1.InitializationRequestOuterClass.QuickCapabilities.Android
import gatewayprotocol.v1.QuickCapabilitiesKt

internal class AndroidGatherQuickCapabilities(
    private val checkers: List<CapabilitiesChecker>,
) : GatherQuickCapabilities {

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls run the checkers only
     * once.
     */
    private val capabilities: Android by lazy { a(this) }

    override fun invoke(): Android = capabilities

    companion object {
        @JvmStatic
        fun a(capabilities: AndroidGatherQuickCapabilities): Android {
            val androidCapabilities = QuickCapabilitiesKt.AndroidKt.Dsl._create(Android.newBuilder())
            with(androidCapabilities) {
                // distinct removes duplicates across checkers and keeps first-seen order, so [A,
                // B] plus [B, C] gives [A, B, C].
                this.capabilities.addAll(
                    capabilities.checkers.map { it() }.flatten().distinct()
                )
            }
            return androidCapabilities._build()
        }
    }
}
