/*
 * Adapter whose single target is used in two ways: as a PermissionCallback when the bn.c_2 hook
 * reports a permission result, and as a c3_2 handed to c3_2.t when applied as a Function.
 */
package app.home;

import androidx.arch.core.util.Function;

import com.applovin.impl.c3_2;
import com.applovin.impl.m5_2;

import java.util.ArrayList;

public final class CallbackWrapper implements bn.c_2, Function {
    public final Object target;

    public CallbackWrapper(Object obj) {
        this.target = obj;
    }

    @Override // bn.c_2
    public void a(boolean granted, ArrayList arrayList, ArrayList arrayList2) {
        // The two lists are ignored; only the granted flag chooses between onGranted and onDenied.
        PermissionHelper.PermissionCallback permissionCallback = (PermissionHelper.PermissionCallback) this.target;
        if (granted) {
            permissionCallback.onGranted();
        } else {
            permissionCallback.onDenied();
        }
    }

    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        return c3_2.t((c3_2) this.target, (m5_2) obj);
    }
}
