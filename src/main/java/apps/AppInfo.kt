package apps

/** An app offered in a bottom sheet: its name, and the package and activity that its row starts. */
class AppInfo(@JvmField val name: String, @JvmField val packageName: String, @JvmField val activityName: String)
