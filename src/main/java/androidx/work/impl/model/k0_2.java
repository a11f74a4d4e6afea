/*
 * Holds two captured objects whose meaning depends on mode. Mode 0 passes a Data value, a String
 * and the connection to WorkSpecDao_Impl.R and returns the result. Any other mode acts as a
 * handler that receives a Throwable and releases the captured OwnerMutex for the captured waiter.
 */
package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;
import androidx.work.Data;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sync.OwnerMutex;

public final class k0_2 implements Function1 {
    // Picks which of the bundled calls invoke() makes.
    public final int mode;
    public final Object object;
    public final Object object2;

    public k0_2(Object object, Object object2, int mode) {
        this.mode = mode;
        this.object = object;
        this.object2 = object2;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        switch (this.mode) {
            case 0:
                result = WorkSpecDao_Impl.R((Data) this.object, (String) this.object2, (SQLiteConnection) obj);
                break;
            default:
                // Here the first object must be the OwnerMutex and the second its Waiter, or the
                // casts throw.
                OwnerMutex mutex = (OwnerMutex) this.object;
                OwnerMutex.Waiter waiter = (OwnerMutex.Waiter) this.object2;
                Throwable cause = (Throwable) obj;
                // Unlocks in the name of the waiter's owner, so the mutex is released as that
                // owner rather than as this handler.
                mutex.unlock(waiter.owner);
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
