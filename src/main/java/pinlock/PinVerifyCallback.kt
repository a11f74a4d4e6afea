package pinlock

/** A PIN check passed (PinLockContract answers only then): goes on with the item it guarded, by its code. */
class PinVerifyCallback(val callback: Function1<Any?, Any?>, val code: String) : PinCallback {
    override fun accept(result: String?) {
        callback.invoke(code)
    }
}
