/*
 * Appends interceptors (ConditionCheck instances) to a request dispatcher's interceptor list. The
 * constructor stores a one-element default list under a decoded key. onRegister takes the list
 * stored for the class name, or a new empty one, and appends the default list to it. It then adds
 * each entry to the dispatcher, skipping any the dispatcher already holds. The target must be a
 * RequestDispatcher.
 */
package com.nornezo.lorvetix.andserver.processor.generator;

import static app.util.text.StringDecoder.xorDecode;

import android.content.Context;

import app.http.ConditionCheck;

import registration.InterceptorRegistration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import dispatcher.RequestDispatcher;

import register.ComponentRegister;
import register.RegisterTarget;

/**
 * 注册拦截器{@link InterceptorRegistration}
 */
public final class InterceptorRegister implements ComponentRegister {

    /**
     * Interceptor lists keyed by class name; the entry from the constructor is added for every
     * class name.
     */
    private Map<String, List<ConditionCheck>> mMap = new HashMap<>();

    public InterceptorRegister() {
        List<ConditionCheck> interceptors = new ArrayList<>();
        interceptors.add(new InterceptorRegistration());
        mMap.put(xorDecode(new byte[]{},new byte[]{}), interceptors);
    }

    @Override
    public void onRegister(Context context, String cls, RegisterTarget target) {

        List<ConditionCheck> builder = mMap.get(cls);
        if (builder == null) {
            // A fresh list is used when the class has no entry, so the defaults below still get
            // applied.
            builder = new ArrayList<>();
        }
        List<ConditionCheck> orgIntercepts;
        orgIntercepts = mMap.get(xorDecode(new byte[]{},new byte[]{}));
        if (orgIntercepts != null && !orgIntercepts.isEmpty()) {
            // The default interceptors go after any class-specific ones, which sets their order in
            // the dispatcher.
            builder.addAll(orgIntercepts);
        }

        if (!builder.isEmpty()) {
            for (ConditionCheck interceptor : builder) {
                RequestDispatcher requestDispatcher = (RequestDispatcher) target;
                // A null entry aborts with an exception, and interceptors added before it remain
                // in the dispatcher.
                if (interceptor == null) throw new IllegalArgumentException("The interceptor cannot be null.");
                LinkedList<ConditionCheck> interceptors = requestDispatcher.interceptors;
                if (!interceptors.contains(interceptor)) {
                    interceptors.add(interceptor);
                }
            }
        }
    }
}
