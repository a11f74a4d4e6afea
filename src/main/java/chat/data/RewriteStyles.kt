package chat.data

/**
 * Predefined rewrite styles.
 */
object RewriteStyles {
    val styles: List<RewriteStyle> = listOf()

    // The names the callers read them under.
    val getStyles: List<RewriteStyle> get() = styles
    @JvmName("stylesList") fun getStyles(): List<RewriteStyle> = styles
}
