/*
 * Installs an error handler on a request dispatcher. onRegister uses the handler stored for the
 * class name, or the default ResolverRegistration stored under a decoded key. It wraps that
 * handler in ErrorHandler.Wrapper before assigning it, replacing any handler the dispatcher had.
 */
package com.nornezo.lorvetix.andserver.processor.generator;

import static app.util.text.StringDecoder.xorDecode;

import android.content.Context;

import app.http.ErrorHandler;

import registration.ResolverRegistration;

import java.util.HashMap;
import java.util.Map;

import dispatcher.RequestDispatcher;

import register.ComponentRegister;
import register.RegisterTarget;

/**
 * 注册错误处理{@link ResolverRegistration}
 */
public final class ResolverRegister implements ComponentRegister {
    private Map<String, ErrorHandler> mMap = new HashMap<>();

    public ResolverRegister() {
        mMap.put(xorDecode(new byte[]{},new byte[]{}), new ResolverRegistration());
    }

    @Override
    public void onRegister(Context context, String cls, RegisterTarget target) {

        // A class-specific handler takes precedence, and the constructor's entry is the fallback.
        ErrorHandler builder = mMap.get(cls);
        if (builder == null) {
            builder = mMap.get(xorDecode(new byte[]{},new byte[]{}));
        }

        if (builder != null) {
            RequestDispatcher requestDispatcher = (RequestDispatcher) target;
            requestDispatcher.errorHandler = new ErrorHandler.Wrapper(builder);
        }
    }
}
