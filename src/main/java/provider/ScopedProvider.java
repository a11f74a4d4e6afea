package provider;

import inject.Provider;

/**
 * A {@link Provider} that calls its {@link ScopedDelegate} once and returns the stored result on
 * every later call of {@link #get()}.
 */
public final class ScopedProvider<T> implements Provider<T> {

  /**
   * Sentinel for "not computed yet", so a delegate that returns null is still stored and never
   * called again.
   */
  public static final Object UNINITIALIZED = new Object();

  public volatile ScopedDelegate<T> delegate;
  public volatile Object value;

  /**
   * An already scoped delegate is returned as is, so wrapping twice never adds a second cache
   * layer.
   */
  public static Provider of(ScopedDelegate delegate) {
    if ((Object) delegate instanceof ScopedProvider) {
      return delegate;
    }
    ScopedProvider provider = new ScopedProvider<>();
    provider.value = UNINITIALIZED;
    provider.delegate = delegate;
    return provider;
  }

  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    // The volatile read is the fast path; the lock is taken only while the value is still the
    // sentinel.
    T result = (T) value;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        // Read again under the lock, since another thread may have stored the value after the
        // first check.
        result = (T) value;
        if (result == UNINITIALIZED) {
          result = delegate.get();
          Object currentInstance = value;

          // A recursive call may have stored a value meanwhile; it has to be the same one.
          if (currentInstance != UNINITIALIZED && currentInstance != result) {
            throw new IllegalStateException(
              "Scoped provider was invoked recursively returning different results: "
                + currentInstance
                + " & "
                + result
                + ". This is likely due to a circular dependency.");
          }
          // The value is written before the delegate is cleared, so a thread that reads the
          // sentinel first will see the stored value once it holds the lock.
          value = result;
          // The delegate is not needed any more.
          delegate = null;
        }
      }
    }
    return result;
  }
}
