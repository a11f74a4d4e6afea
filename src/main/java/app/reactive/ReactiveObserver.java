/*
 * Abstract SingleObserver subtype that adds no members of its own.
 */
package app.reactive;

import streams.SingleObserver;

public abstract class ReactiveObserver<T> extends SingleObserver<T> {
}
