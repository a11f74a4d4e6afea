package pinlock

/** A pattern check passed (PatternLockContract answers only then): goes on with the item it guarded, by its code. */
class PatternVerifyCallback(val callback: Function1<Any?, Any?>, val code: String) : PatternCallback {
    override fun accept(result: String?) {
        callback.invoke(code)
    }
}
