/*
 * Each invoke makes a fresh call on the stored source: kind 0 runs PruneWorkRunnableKt.a on a
 * WorkDatabase, 1 runs ServiceProvider.X2 on a ServicesRegistry, and any other kind runs u8_2.a on
 * an au_2.
 */
package androidx.work.impl.utils;

import androidx.work.impl.WorkDatabase;

import com.inmobi.media.au_2;
import com.inmobi.media.u8_2;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

// Supplies a value from one of three sources, chosen by the kind in field a.
public final class l_2 implements Function0 {
    public final int a;
    public final Object b;

    public l_2(Object source, int kind) {
        this.a = kind;
        this.b = source;
    }

    @Override
    public final Object invoke() {
        switch (a) {
            case 0:
                return PruneWorkRunnableKt.a((WorkDatabase) this.b);
            case 1:
                return ServiceProvider.X2((ServicesRegistry) this.b);
            default:
                return u8_2.a((au_2) this.b);
        }
    }
}
