/*
 * Maps each ad format to its id as a plain function.
 */
package ad.engine

import admodel.AdFormat

internal class IdSelector : (AdFormat) -> Any {
    override fun invoke(format: AdFormat): Any = format.id
}
