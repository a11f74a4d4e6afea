/*
 * Kotlin Function1 whose kind picks one of three actions on the captured target: update a
 * SelectAppLangActivity's language, hand a DiagnosticEventRepository and a Throwable to
 * UnityAdsModule.b, or pass an ix_2 and a Short to rw_2.a.
 */
package com.nornezo.lorvetix.activity;

import com.inmobi.media.ix_2;
import com.inmobi.media.rw_2;
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository;
import com.unity3d.services.core.di.UnityAdsModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConfigInvoker implements Function1 {
    public final Object target;

    public final int kind;

    public ConfigInvoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object value) {
        // The argument is ignored for kind 0, cast to Throwable for kind 1 and to Short for any
        // other kind; a wrong type throws ClassCastException.
        switch (kind) {
            case 0: {
                SelectAppLangActivity activity = (SelectAppLangActivity) this.target;
                activity.updateLanguage();
                return Unit.INSTANCE;
            }
            case 1: {
                DiagnosticEventRepository repository = (DiagnosticEventRepository) this.target;
                Throwable throwable = (Throwable) value;
                return UnityAdsModule.b(repository, throwable);
            }
            default: {
                return rw_2.a((ix_2) this.target, (Short) value);
            }
        }
    }
}
