/*
 * Binds one captured object to one of two calls, chosen by mode, and exposes the pair as a
 * Function1.
 */
package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;

import com.inmobi.ads.InMobiNative;
import com.inmobi.media.vt_2;

import kotlin.jvm.functions.Function1;

public final class d_2 implements Function1 {
    // Picks which of the bundled calls invoke() makes.
    public final int mode;
    public final Object object;

    public d_2(Object object, int mode) {
        this.mode = mode;
        this.object = object;
    }

    @Override
    public final Object invoke(Object obj) {
        // In mode 0 the object must be a String, which goes with the connection to
        // DependencyDao_Impl.d. Any other mode passes it as a vt_2, with an InMobiNative argument,
        // to vt_2.b.
        switch (this.mode) {
            case 0:
                return DependencyDao_Impl.d((String) this.object, (SQLiteConnection) obj);
            default:
                return vt_2.b((vt_2) this.object, (InMobiNative) obj);
        }
    }
}
