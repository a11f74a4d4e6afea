/*
 * Function0 that dispatches on kind to one call that takes the stored target as its argument. Kind
 * 0 attaches a CloudActivity to the shared CloudSession and posts a CloudUiRunnable to that
 * activity's UI thread. Kinds 1 to 3 forward to library calls and return their results. Any other
 * kind invokes the target as a function expected to return a List.
 */
package com.nornezo.lorvetix.activity;

import android.content.Context;

import com.inmobi.media.b70;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import session.CloudSession;

public final class DispatchFunction2 implements Function0 {
    public final int kind;
    public final Object target;

    public DispatchFunction2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0: {
                CloudActivity activity = (CloudActivity) obj;
                CloudSession.getInstance().attach(activity);
                activity.runOnUiThread(new CloudUiRunnable(activity, 0));
                return Unit.INSTANCE;
            }
            case 1:
                return ServiceProvider.J0((ServicesRegistry) obj);
            case 2:
                return b70.c((b70) obj);
            case 3:
                return com.inmobi.media.r_2.a((Context) obj);
            default:
                try {
                    // An SSLPeerUnverifiedException from the call yields an empty list instead of
                    // a failure; every other exception is rethrown unchanged.
                    return (List) ((Function0) obj).invoke();
                } catch (Exception e2) {
                    // invoke() may throw this checked exception without declaring it
                    if (e2 instanceof SSLPeerUnverifiedException) {
                        return CollectionsKt.emptyList();
                    }
                    throw e2;
                }
        }
    }
}
