package dramerex

/** Joins three strings. */
object m1_2 {
    @JvmStatic
    fun a(first: String, separator: String, last: String): String = first + separator + last
}
