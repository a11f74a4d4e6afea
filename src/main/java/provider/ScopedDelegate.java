package provider;

import inject.Provider;

/** A {@link Provider} meant to be wrapped by {@link ScopedProvider}. */
public interface ScopedDelegate<T> extends Provider<T> {}
