package ad.engine

import model.AdFormat

internal class IdSelector : (AdFormat) -> Any {
    override fun invoke(format: AdFormat): Any = format.id
}
