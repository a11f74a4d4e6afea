/*
 * Bundles several unrelated no-argument callbacks into one Function0. The constructor stores a
 * target and a case index, and invoke switches on that index, casts the target to the type that
 * case expects, and runs its work. A target that does not match its index fails with a
 * ClassCastException only when invoke runs. Every index outside 0 to 3 takes the default branch.
 */
package androidx.savedstate;

import com.inmobi.media.j30;
import com.soltanor.superad.ui.FullscreenNativeActivity;
import com.soltanor.superad.ui.NativeAdViewModel;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import ad.engine.InitialLoadJob;
import engine.Injectable;

import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchThunk implements Function0 {
    public final int index;
    public final Object target;

    public DispatchThunk(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int index = this.index;
        Object target = this.target;
        switch (index) {
            case 0:
                return SavedStateRegistryController.Companion.create((SavedStateRegistryOwner) target);
            case 1:
                FullscreenNativeActivity fullscreenNativeActivity = (FullscreenNativeActivity) target;
                FullscreenNativeActivity.Companion companion = FullscreenNativeActivity.INSTANCE;
                // getStringExtra returns null when the intent lacks this extra, and the factory is
                // then built with null.
                String stringExtra = fullscreenNativeActivity.getIntent().getStringExtra(FullscreenNativeActivity.logTag);
                NativeAdViewModel.NativeAdViewModelFactory nativeAdViewModelFactory = new NativeAdViewModel.NativeAdViewModelFactory(stringExtra);
                return nativeAdViewModelFactory;
            case 2:
                return ServiceProvider.Y0((ServicesRegistry) target);
            case 3:
                return j30.b((String) target);
            default:
                Injectable injectable = (Injectable) target;
                // The load job is launched but not awaited, so invoke returns Unit before the job
                // finishes.
                CoroutineLauncher.launch(injectable.scope, null, null, new InitialLoadJob(injectable, null), 3);
                return Unit.INSTANCE;
        }
    }
}
