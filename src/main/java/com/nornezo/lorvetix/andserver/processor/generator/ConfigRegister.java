/*
 * Hands configuration sources and a result from a registered builder to a request dispatcher. The
 * constructor stores one ConfigRegistration under a decoded key. onRegister looks up a builder by
 * the given class name and falls back to the entry under that key. The chosen builder fills a
 * RegisterRequest; its sources are then merged into the dispatcher's source list and its result is
 * copied to the dispatcher. The target must be a RequestDispatcher, or the casts throw
 * ClassCastException.
 */
package com.nornezo.lorvetix.andserver.processor.generator;

import static app.util.text.StringDecoder.xorDecode;

import android.content.Context;

import app.source.BaseSource;

import registration.ConfigRegistration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import dispatcher.RequestDispatcher;

import config.ComponentBuilder;
import config.RegisterRequest;
import config.RegisterResult;

import register.ComponentRegister;
import register.RegisterTarget;

/**
 * 注册{@link ConfigRegistration}
 */
public final class ConfigRegister implements ComponentRegister {
    /**
     * Builders keyed by class name, with the constructor's entry acting as the default for names
     * that have no entry of their own.
     */
    private Map<String, ComponentBuilder> mMap = new HashMap<>();

    public ConfigRegister() {
        mMap.put(xorDecode(new byte[]{},new byte[]{}), new ConfigRegistration());
    }

    @Override
    public void onRegister(Context context, String cls, RegisterTarget target) {

        // Looks for a builder specific to this class name first, so the default entry is used only
        // when no specific one exists.
        ComponentBuilder builder = mMap.get(cls);
        if (builder == null) {
            builder = mMap.get(xorDecode(new byte[]{},new byte[]{}));
        }

        if (builder != null) {
            RegisterRequest request = new RegisterRequest();

            // The list is attached to the request before build() runs, so whatever the builder
            // adds ends up in this local list.
            List<BaseSource> sources = new ArrayList<>();
            request.sources = sources;

            builder.build(context, request);

            if (!sources.isEmpty()) {
                for (BaseSource excuse: sources) {
                    RequestDispatcher requestDispatcher = (RequestDispatcher) target;
                    // A null source stops the loop with an exception, but sources added on earlier
                    // iterations stay in the dispatcher.
                    if (excuse == null) throw new IllegalArgumentException("The adapter cannot be null.");
                    LinkedList<BaseSource> mSources = requestDispatcher.sources;
                    // Skips sources the dispatcher already holds (by equals), so registering twice
                    // does not add duplicates.
                    if (!mSources.contains(excuse)) {
                        mSources.add(excuse);
                    }
                }
            }

            // This overwrites the dispatcher's result with whatever the builder left in the
            // request, even when no sources were added.
            RegisterResult result = request.result;
            RequestDispatcher requestDispatcher = (RequestDispatcher) target;
            requestDispatcher.result = result;
        }
    }
}
