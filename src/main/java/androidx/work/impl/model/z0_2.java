/*
 * Stores a String and a long so that WorkSpecDao_Impl.y can later run as a Function1 on a
 * SQLiteConnection. The constructor takes the long first, while the call takes the name first.
 */
package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class z0_2 implements Function1 {
    public final String name;
    public final long value;

    public z0_2(long value, String name) {
        this.value = value;
        this.name = name;
    }

    @Override
    public final Object invoke(Object obj) {
        return WorkSpecDao_Impl.y(this.name, this.value, (SQLiteConnection) obj);
    }
}
