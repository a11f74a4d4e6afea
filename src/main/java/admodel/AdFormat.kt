package admodel

/** The ad formats the engine loads and shows, with the short keys of the ad config ([wire]). */
enum class AdFormat(val wire: String, val fullscreen: Boolean) {
    OPEN("Open", true),
    INTERSTITIAL("INT", true),
    NATIVE_FULLSCREEN("FNAT", true),
    NATIVE("NAT", false),
    PIP("PIP", false),
    BANNER("BAN", false),
    REWARDED("REW", true),
    REWARDED_INTERSTITIAL("RINT", true),
    WEB("WEB", true);

    val key: String get() = wire
    val value: String get() = wire
    val label: String get() = wire
    val id: String get() = wire
    val formatName: String get() = name

    companion object {
        // Names other files give the same formats.
        @JvmField val APP_OPEN = OPEN
        @JvmField val PICTURE_IN_PICTURE = PIP
        @JvmField val FULL_SCREEN = INTERSTITIAL
        @JvmField val FULLSCREEN = INTERSTITIAL
        @JvmField val SPLASH = OPEN
        /** The app-open ad shown on a return from another app. */
        @JvmField val APP_SWITCH = OPEN
        /** Frequency caps: native impressions are counted by view, banners by clicks, rewarded and PiP not at all. */
        @JvmField val AppOpen = NATIVE
        @JvmField val BottomBanner = BANNER
        @JvmField val InlineBanner = BANNER
        @JvmField val NOT_COUNTED_1 = REWARDED
        @JvmField val NOT_COUNTED_2 = PIP
        /** The formats that fill a container on a screen. */
        @JvmField val EMBEDDED_FORMATS = setOf(NATIVE, BANNER)

        fun ofWire(wire: String): AdFormat? = entries.firstOrNull { it.wire.equals(wire, ignoreCase = true) }
    }
}
