/*
 * Runnable whose kind picks one of two jobs. Kind 0 treats the wrapped context as a CloudActivity
 * and opens its suggestion input dialog. Any other kind treats the context as the
 * AndroidApplication and tries to start SuperAd's ad activity class. That launch happens only when
 * all of these hold: the process lifecycle is at least STARTED, SuperAd is started with a ready
 * engine, SuperAd.shouldLoad() is false, and a live current activity exists that is not excluded
 * while no ad is marked active. SuperAd.active is set before the start and reset if the start
 * throws.
 */
package com.nornezo.lorvetix.activity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.nornezo.lorvetix.AndroidApplication;
import com.soltanor.superad.SuperAd;

import ad.engine.AdEngine;
import logging.AdLog;
import platform.AdActivityFilter;
import result.ResultHolder;
import result.ResultUtils;
import app.util.text.StringDecoder;

import kotlin.Unit;

public final class AutoOpenTask implements Runnable {
    /**
     * Chooses the branch in run(): 0 for the dialog, any other value for the ad launch.
     */
    public final int kind;
    public final ContextWrapper context;

    public AutoOpenTask(ContextWrapper contextWrapper, int i) {
        this.kind = i;
        this.context = contextWrapper;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((CloudActivity) this.context).showSuggestInputDialog();
                return;
            default:
                // Any kind other than 0 needs the context to be the AndroidApplication; any other
                // context makes this cast throw ClassCastException.
                Context context = (AndroidApplication) this.context;
                // This is the state of the whole process, not of one activity, so the launch is
                // tried only while some activity of the app is at least started.
                if (ProcessLifecycleOwner.Companion.get().getLifecycle().getCurrentState()
                        .isAtLeast(Lifecycle.State.STARTED)) {
                    if (SuperAd.started) {
                        AdEngine adEngine = SuperAd.engine;
                        if (adEngine != null && adEngine.isReady()) {
                            // When a load is wanted, this pass only starts the load and returns;
                            // nothing is shown on this run.
                            if (SuperAd.shouldLoad()) {
                                SuperAd.load(new androidx.room.y_2(2));
                                AdLog.Logger2.debug(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                                return;
                            }
                            Activity activity = SuperAd.currentActivity;
                            if (activity == null) {
                                return;
                            }
                            // An ad already marked active, or a current activity that is finishing
                            // or destroyed, falls through to the skip log below.
                            if (!SuperAd.active && !activity.isFinishing() && !activity.isDestroyed()) {
                                // excluded when listed by class, otherwise as the filter decides
                                boolean excluded = false;
                                // Matching uses isInstance, so a listed class also excludes its
                                // subclasses.
                                Iterable iterable = (Iterable) SuperAd.excludedActivities;
                                for (Object obj : iterable) {
                                    if (((Class) obj).isInstance(activity)) {
                                        excluded = true;
                                        break;
                                    }
                                }
                                if (!excluded) {
                                    excluded = AdActivityFilter.shouldSkip(activity);
                                }
                                if (!excluded) {
                                    Class cls = SuperAd.adActivityClass;
                                    if (cls == null) {
                                        return;
                                    }
                                    // Set before startActivity; the failure check below clears it
                                    // again, so a failed start does not leave the flag stuck at
                                    // true.
                                    SuperAd.active = true;
                                    Object unit;
                                    try {
                                        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which
                                        // Android needs here because the context is the
                                        // application, not an activity.
                                        context.startActivity(new Intent(context, cls).addFlags(268435456));
                                        unit = Unit.INSTANCE;
                                    } catch (Throwable th) {
                                        unit = ResultUtils.createFailure(th);
                                    }
                                    // unit holds either Unit or the failure built from the caught
                                    // Throwable; a non-null exception here marks a failed start.
                                    if (ResultHolder.exceptionOrNull(unit) != null) {
                                        SuperAd.active = false;
                                        AdLog.Logger2.error(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                                    }
                                    return;
                                }
                            }
                            // Reached when an ad is already active, the activity is finishing or
                            // destroyed, or an exclusion matched.
                            AdLog.Logger2.debug("auto open skipped activity=".concat(activity.getClass().getSimpleName()));
                            return;
                        }
                    }
                    AdLog.Logger2.debug(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                }
                return;
        }
    }
}
