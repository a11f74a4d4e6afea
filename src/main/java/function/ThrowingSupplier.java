/*
 * Supplier whose get may throw any Throwable, checked ones included.
 */
package function;

@FunctionalInterface
public interface ThrowingSupplier<T> {
   T get() throws Throwable;
}
