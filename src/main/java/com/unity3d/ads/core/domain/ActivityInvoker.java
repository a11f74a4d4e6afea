/*
 * Packs up to two captured objects and an integer selector into a no-argument Kotlin Function0, so
 * one of three unrelated calls can be deferred until invoke() runs. The selector picks the branch,
 * and first and second are cast to the types that branch expects. A mismatched pairing therefore
 * fails with ClassCastException when invoked, not when constructed.
 */
package com.unity3d.ads.core.domain;

import com.nornezo.lorvetix.activity.MainActivity;
import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;
import com.unity3d.services.core.di.UnityAdsModule;

import app.cloud.signin.CloudFileCache;
import app.scan.ui.CameraToggleListener;
import ui.SettingsFragment;

import kotlin.jvm.functions.Function0;

public final class ActivityInvoker
        implements Function0
{
    /**
     * Branch selector: 0 and 1 pick their own cases, and every other value falls through to the
     * default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ActivityInvoker(Object first, Object second, int kind)
    {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke()
    {
        switch (this.kind)
        {
            case 0:
                {
                    HandleInvocationsFromAdViewer handler = (HandleInvocationsFromAdViewer) first;
                    return HandleInvocationsFromAdViewer.Z((AdObject) second, handler);
                }
            case 1:
                return ServiceProvider.r0((UnityAdsModule) first, (ServicesRegistry) second);
            default:
                {
                    CameraToggleListener listener = (CameraToggleListener) first;
                    ((MainActivity) second).refreshUi();
                    SettingsFragment fragment = listener.fragment;
                    fragment.binding.toggle.update(CloudFileCache.load(fragment.getContext()));
                    // This branch exists only for its side effects, so it yields null.
                    return null;
                }
        }
    }
}
