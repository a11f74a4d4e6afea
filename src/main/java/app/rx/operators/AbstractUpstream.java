/*
 * A base class for operators built on one upstream, kept in source for subclasses to subscribe to.
 */
package app.rx.operators;

public abstract class AbstractUpstream<T, U> extends er.c_2<U> {
    public final er.e_2<T> source;

    public AbstractUpstream(er.e_2<T> source) {
        this.source = source;
    }
}
