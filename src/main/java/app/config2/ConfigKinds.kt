package app.config2

/** How the engine treats a unit group's ads. */
enum class GroupKind { DEFAULT, STANDARD, FULLSCREEN, NATIVE, EMBEDDED }

/** A device's tier, by its memory; load limits are set per tier. */
enum class ListItem { LOW, MID, HIGH }

/** How a web ad shows that it is loading (the web ad screen's styles): a thin bar at the top or bottom, or a spinner. */
enum class WebLoadingStyle {
    ThinTopBar, ThinBottomBar, SpinnerTopLeft;

    companion object {
        @JvmField val DEFAULT = ThinTopBar
    }
}
