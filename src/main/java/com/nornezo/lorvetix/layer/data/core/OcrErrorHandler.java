package com.nornezo.lorvetix.layer.data.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.util.text.StringDecoder;

public final class OcrErrorHandler implements Function1 {
    public final mr.d_2.a_2 emitter;

    public OcrErrorHandler(mr.d_2.a_2 emitter) {
        this.emitter = emitter;
    }

    @Override
    public final Object invoke(Object error) {
        // the received error is replaced by a generic one
        Exception exception = new Exception(StringDecoder.xorDecode(new byte[]{},
                new byte[]{}));
        emitter.g(exception);
        return Unit.INSTANCE;
    }
}
