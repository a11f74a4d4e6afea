package result

/** The outcome of a step run under try/catch: [createFailure] wraps what it threw, [ResultHolder] reads it back. */
class Failure(@JvmField val exception: Throwable)

object ResultUtils {
    @JvmStatic fun createFailure(exception: Throwable): Any = Failure(exception)
    @JvmStatic fun failure(exception: Throwable): Any = createFailure(exception)
}

object ResultHolder {
    @JvmStatic fun exceptionOrNull(result: Any?): Throwable? = (result as? Failure)?.exception
}
