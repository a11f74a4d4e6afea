package apps

/** An app offered in a bottom sheet. */
class AppInfo(@JvmField val name: String)
