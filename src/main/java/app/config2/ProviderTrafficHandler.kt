/*
 * Function object that hands each ConfigTraffic it receives to the provider's updateTrafficSource.
 */
package app.config2

import admodel.ConfigTraffic

internal class ProviderTrafficHandler(
    private val provider: SuperAdConfigProvider,
) : (ConfigTraffic) -> Unit {
    override fun invoke(traffic: ConfigTraffic) {
        provider.updateTrafficSource(traffic)
    }
}
