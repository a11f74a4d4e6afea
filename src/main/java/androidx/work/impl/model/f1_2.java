/*
 * Wraps WorkSpecDao_Impl.i as a stateless Function1 that takes the SQLiteConnection and returns
 * the call's result.
 */
package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class f1_2 implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return WorkSpecDao_Impl.i((SQLiteConnection) obj);
    }
}
