/*
 * For action code 0, logs an event built by gv_2.a from the Integer argument and a
 * request_notify_denied label, then marks the splash activity's notifyRequestDone flag. Other
 * codes do nothing. Both paths return Unit.
 */
package com.nornezo.lorvetix.activity;

import dramerex.gv_2;

import com.nornezo.lib.util.MiscUtil;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventLogFunction implements Function1 {
    public final int action;
    public final Object target;

    public EventLogFunction(Object target, int a) {
        this.action = a;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (action) {
            case 0:
                SplashActivity splash = (SplashActivity) target;
                MiscUtil.logEvent(gv_2.a((Integer) value, "request_notify_denied"));
                // The flag is set after logging, so code polling notifyRequestDone sees it only
                // once the event has been logged.
                splash.notifyRequestDone.set(true);
                return Unit.INSTANCE;
            default:
                // kind 1 (Unity AndroidDiagnosticEventRepository) dropped: its types are not in the tree
                return Unit.INSTANCE;
        }
    }
}
