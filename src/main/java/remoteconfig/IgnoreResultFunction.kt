/*
 * Result callback that discards every FetchResult2 it receives.
 */
package remoteconfig

import adconfig.FetchResult2

internal class IgnoreResultFunction :
    (FetchResult2) -> Unit {
    override fun invoke(result: FetchResult2) {}
}
