package androidx.lifecycle

/** Merged lambda: the answer to MainActivity's ad request (ActivityClickListener3 kind 0); the screen goes on as it is. */
class o_2(@JvmField val target: Any, @JvmField val kind: Int) : (Boolean) -> Any? {
    override fun invoke(shown: Boolean): Any? = Unit
}
