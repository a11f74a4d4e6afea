package ad.engine

/** How the best of several ready ads is picked: by their prices, or by their display weights (the default). */
enum class PriceMode {
    PRICE, WEIGHT;

    companion object {
        @JvmField val Default = WEIGHT
    }
}
