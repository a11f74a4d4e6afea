/*
 * Maps an AdGroup to the scene id resolved from its config.
 */
package ad.engine

internal class ItemToSceneMapper : Function1<AdGroup, String?> {
    override fun invoke(adGroup: AdGroup): String? {
        return resolveSceneId(adGroup.config)
    }
}
