/*
 * Builds a zzsh for a zzsb key from three things: the application context, a zzsc made from the
 * key, and a SharedComponent taken from ComponentContext.
 */
package encoders;

import android.content.Context;

import com.google.android.gms.internal.mlkit_common.zzsb;
import com.google.android.gms.internal.mlkit_common.zzsc;
import com.google.android.gms.internal.mlkit_common.zzsh;

import components.ComponentContext;
import components.InstanceFactory;
import components.SharedComponent;

public final class ModelComponentFactory extends InstanceFactory {
    @Override
    public final Object create(Object obj) {
        zzsb key = (zzsb) obj;
        // Reading the static field makes sure zzsh is initialized first.
        Object staticState = zzsh.i;
        ComponentContext componentContext = ComponentContext.getInstance();
        Context context = ComponentContext.getInstance().getApplicationContext();
        // Pairs the key with the application context. key.zzb() then supplies the name handed to
        // zzsh.
        zzsc keyedContext = new zzsc(context, key);
        String name = key.zzb();
        Context applicationContext = componentContext.getApplicationContext();
        // Fetched from ComponentContext on every create call, and each call returns a newly
        // constructed zzsh.
        SharedComponent sharedComponent = componentContext.get(SharedComponent.class);
        return new zzsh(applicationContext, sharedComponent, keyedContext, name);
    }
}
