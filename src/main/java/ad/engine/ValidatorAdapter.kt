/*
 * Binds target as the first argument of validator, exposing the pair as a one-string predicate.
 */
package ad.engine

/**
 * Adapters:
 * partial binding for lambda
 */


class ValidatorAdapter(
    val validator: NativeExpandTask,
    val target: CollapseOverlay,
) : (String) -> Boolean {
    /**
     * The result is cast to Boolean, so a non-Boolean return throws ClassCastException.
     */
    override fun invoke(p1: String): Boolean = validator.invoke(target, p1) as Boolean
}
