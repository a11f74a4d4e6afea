package androidx.work.impl.utils;

import com.inmobi.media.u10;

import kotlin.jvm.functions.Function1;

// Maps a value with one of two functions, chosen by the kind in field a.
public final class k_2 implements Function1 {
    public final int a;

    public k_2(int kind) {
        this.a = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // Kind 0 needs a Long value; any other kind needs a String, or the cast throws.
        switch (a) {
            case 0:
                return PreferenceUtils.a((Long) value);
            default:
                return u10.a((String) value);
        }
    }
}
