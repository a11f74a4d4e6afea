/*
 * Gives a request dispatcher its result converter. onRegister picks the converter stored for the
 * class name, or the default ConverterRegistration stored under a decoded key. It sets that
 * converter directly on the dispatcher and also wraps it in a new ConverterHolder.
 */
package com.nornezo.lorvetix.andserver.processor.generator;

import static app.util.text.StringDecoder.xorDecode;

import android.content.Context;

import app.http.ResultConverter;

import registration.ConverterRegistration;

import java.util.HashMap;
import java.util.Map;

import dispatcher.RequestDispatcher;

import converter.ConverterHolder;

import register.ComponentRegister;
import register.RegisterTarget;

/**
 * 注册{@link ConverterHolder}
 */
public final class ConverterRegister implements ComponentRegister {
    private Map<String, ResultConverter> mMap = new HashMap<>();

    public ConverterRegister() {
        mMap.put(xorDecode(new byte[]{},new byte[]{}), new ConverterRegistration());
    }

    @Override
    public void onRegister(Context context, String cls, RegisterTarget target) {

        // Looks up a class-specific converter first and uses the constructor's default entry only
        // as a fallback.
        ResultConverter builder = mMap.get(cls);
        if (builder == null) {
            builder = mMap.get(xorDecode(new byte[]{},new byte[]{}));
        }

        if (builder != null) {
            RequestDispatcher requestDispatcher = (RequestDispatcher) target;
            requestDispatcher.converter = builder;

            // The holder references the same converter instance set on the dispatcher just above.
            ConverterHolder holder = new ConverterHolder();
            holder.converter = builder;
            requestDispatcher.converterHolder = holder;
        }
    }
}
