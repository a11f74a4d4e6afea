package app.config2

/** How the engine treats a unit group's ads. */
enum class GroupKind { DEFAULT, STANDARD, FULLSCREEN, NATIVE, EMBEDDED }

/** A device's tier, by its memory; load limits are set per tier. */
enum class ListItem { LOW, MID, HIGH }

/** How a web ad shows that it is loading. */
enum class WebLoadingStyle { DEFAULT, BAR, SPINNER, NONE }
