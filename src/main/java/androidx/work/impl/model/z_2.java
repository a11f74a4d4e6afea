/*
 * Wraps WorkSpecDao_Impl.x as a stateless Function1 that takes the SQLiteConnection and returns
 * the call's result.
 */
package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class z_2 implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return WorkSpecDao_Impl.x((SQLiteConnection) obj);
    }
}
