/*
 * Consumer whose accept may throw any Throwable, usable where RxJava Consumers are expected.
 */
package function;

@FunctionalInterface
public interface ThrowingConsumer<T> extends io.reactivex.rxjava3.functions.Consumer<T> {
   void accept(T value) throws Throwable;
}
