package app.permissions

/** The runtime permissions the main tabs look at when they open (none is asked for up front). */
object AppPermissions {
    @JvmField
    val REQUIRED: Array<String> = arrayOf()
}
