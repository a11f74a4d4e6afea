/*
 * Outcome of a load: a GmaPlugin.LoadedAd on success, or a reason tagged with its AdKind.
 */
package ads.platform

import com.soltanor.superad.gma.GmaPlugin

sealed interface LoadResult {
    data class Success(val ad: GmaPlugin.LoadedAd) : LoadResult
    data class Failure(val reason: String, val kind: AdKind) : LoadResult
}
