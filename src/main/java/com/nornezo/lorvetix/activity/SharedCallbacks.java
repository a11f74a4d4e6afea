/*
 * Stateless callbacks grouped in one class: modify clears a file's locked flag, b returns one
 * fixed instance whatever container it is given, and d builds a fresh empty map.
 */
package com.nornezo.lorvetix.activity;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.nornezo.lorvetix.layer.data.core.MyFileManager;

import java.util.LinkedHashMap;
import java.util.concurrent.ScheduledExecutorService;

import app.data.entity.MyFile;

public final class SharedCallbacks implements MyFileManager.Modifier, ga.f, nb.i_2 {
    @Override
    public final void modify(MyFile file) {
        file.locked = 0;
    }

    @Override
    public final Object b(ga.z_2 componentContainer) {
        ga.r_2<ScheduledExecutorService> executorKey = ExecutorsRegistrar.a;
        return ha.p_2.INSTANCE;
    }

    @Override
    public final Object d() {
        // A new insertion-ordered map is built on each call, so no two callers share one.
        return new LinkedHashMap<>();
    }
}
