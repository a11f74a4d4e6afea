package ad.engine

data class CandidateSelection(
    val candidate: CachedAd,
    val mode: PriceMode,
    val prices: ArrayList<Double?>,
    val highestDisplayWeight: Int
)
