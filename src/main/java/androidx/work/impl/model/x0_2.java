/*
 * Mode 0 passes the captured String and the connection to WorkSpecDao_Impl.T. Any other mode calls
 * c on the captured f$b with the Integer argument. Either way the call's result is returned as it
 * is.
 */
package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;
import kotlin.text.f$b;

public final class x0_2 implements Function1 {
    // Picks which of the bundled calls invoke() makes.
    public final int mode;
    public final Object object;

    public x0_2(Object object, int mode) {
        this.mode = mode;
        this.object = object;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return WorkSpecDao_Impl.T((String) this.object, (SQLiteConnection) obj);
            default:
                return ((f$b) this.object).c((Integer) obj);
        }
    }
}
