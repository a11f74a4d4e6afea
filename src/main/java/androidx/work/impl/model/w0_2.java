/*
 * Acts as a Function1 with no captured state. Mode 0 passes its argument as a SQLiteConnection to
 * WorkSpecDao_Impl.l. Any other mode passes it as a b8_2 to ck_2.a. Either way the chosen call's
 * result is returned.
 */
package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;

import com.inmobi.media.b8_2;
import com.inmobi.media.ck_2;

import kotlin.jvm.functions.Function1;

public final class w0_2 implements Function1 {
    // Picks which of the bundled calls invoke() makes.
    public final int mode;

    public w0_2(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        switch (this.mode) {
            case 0:
                result = WorkSpecDao_Impl.l((SQLiteConnection) obj);
                break;
            default:
                result = ck_2.a((b8_2) obj);
                break;
        }
        return result;
    }
}
