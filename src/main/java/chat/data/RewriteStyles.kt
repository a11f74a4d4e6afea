package chat.data

/**
 * Predefined rewrite styles.
 */
object RewriteStyles {
    val styles: List<RewriteStyle> = listOf()
}
