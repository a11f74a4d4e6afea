/*
 * Captures a name and an int so that WorkSpecDao_Impl.f can run later as a Function1, given only
 * the SQLiteConnection.
 */
package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class a0_2 implements Function1 {
    public final int value;
    public final String name;

    public a0_2(int value, String name) {
        this.value = value;
        this.name = name;
    }

    @Override
    public final Object invoke(Object obj) {
        return WorkSpecDao_Impl.f(this.name, this.value, (SQLiteConnection) obj);
    }
}
