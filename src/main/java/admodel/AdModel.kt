package admodel

/** The ad platform an ad unit belongs to, and the platform events reported to the engine. */
enum class AdEventType(val id: String) {
    GMA("gma"), ADMOB("admob"), INSTANCE_DEFAULT("gma"), DEFAULT("gma"), UNPRICED("unpriced"), IMPRESSION("impression"), NATIVE("native");
}

/** Where a picture-in-picture ad may float: over the app only, or over the whole screen. */
enum class FitMode { APPLICATION, SCREEN }

/** The edge a collapsible banner is anchored to. */
enum class ContentType { TOP, BOTTOM }

/** A banner size in dp; a missing width is the screen width. */
data class SizeSpec(val width: Int? = null, val height: Int? = null, val inlineAdaptive: Boolean = false) {
    val value: SizeSpec? get() = this
}

/** The traffic type the ad config is chosen for, from the user source. */
enum class ConfigTraffic { TEST, ORGANIC, PAID, UNKNOWN, GUESS_PAID, GUESS_ORG }

/** The first result of the remote ad config. */
enum class FetchResult { APPLIED, CACHED, FETCH_FAILED, APPLY_FAILED, DETECTOR_FAILED, TIMEOUT }

/** Where the ad config in force came from. */
enum class ConfigSource { DEFAULT, CACHE, REMOTE }

/** The remote ad config provider's state: fetching, for which traffic, the config's source and the last error. */
data class ConfigState(val loading: Boolean, val traffic: ConfigTraffic?, val source: ConfigSource, val error: String?)

/** The native template an ad is bound to, by its config name. */
data class AdConfig(val templateName: String?)

/** Options of one embedded request (banner sizes and the request extras). */
data class EmbedOptions(val primarySize: SizeSpec? = null, val fallbackSize: SizeSpec? = null, val extras: EmbedExtras? = null)

data class EmbedExtras(val value: String)

/** The views of a native ad template that the ad's assets are bound to. */
class NativeTemplateBinder(
    val root: android.view.View,
    val title: android.widget.TextView,
    val description: android.widget.TextView,
    val cta: android.widget.TextView,
    val icon: android.widget.ImageView? = null,
    val label: android.widget.TextView? = null,
    val reward: android.widget.TextView? = null,
    val media: android.view.View? = null,
    val adChoices: android.view.View? = null,
)
