/*
 * Function whose apply may throw any Throwable, usable where RxJava Functions are expected.
 */
package function;

@FunctionalInterface
public interface ThrowingFunction<T, R> extends io.reactivex.rxjava3.functions.Function<T, R> {
   R apply(T input) throws Throwable;
}
