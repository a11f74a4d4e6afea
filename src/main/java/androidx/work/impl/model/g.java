/*
 * Binds one captured object to one of two calls, chosen by mode, and exposes the pair as a
 * Function1.
 */
package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;

import com.inmobi.ads.InMobiNative;
import com.inmobi.media.vt_2;

import kotlin.jvm.functions.Function1;

public final class g implements Function1 {
    // Picks which of the bundled calls invoke() makes.
    public final int mode;
    public final Object object;

    public g(Object object, int mode) {
        this.mode = mode;
        this.object = object;
    }

    @Override
    public final Object invoke(Object obj) {
        // In mode 0 the object must be a String, which goes with the connection to
        // PreferenceDao_Impl.b. Any other mode passes it as a vt_2, with an InMobiNative argument,
        // to vt_2.d.
        switch (this.mode) {
            case 0:
                return PreferenceDao_Impl.b((String) this.object, (SQLiteConnection) obj);
            default:
                return vt_2.d((vt_2) this.object, (InMobiNative) obj);
        }
    }
}
