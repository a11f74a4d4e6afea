/*
 * Ends an OCR observable with an error when the upload reports a failure, and returns
 * Unit.INSTANCE as a Kotlin Function1 requires.
 */
package com.nornezo.lorvetix.layer.data.core;

import io.reactivex.rxjava3.core.ObservableEmitter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.util.text.StringDecoder;

public final class OcrErrorHandler implements Function1 {
    public final ObservableEmitter emitter;

    public OcrErrorHandler(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final Object invoke(Object error) {
        // the received error is replaced by a generic one
        Exception exception = new Exception(StringDecoder.xorDecode(new byte[]{},
                new byte[]{}));
        // After this onError, RxJava ignores any later onNext calls on the same emitter.
        emitter.onError(exception);
        return Unit.INSTANCE;
    }
}
