/*
 * Receives the three arguments of the upload success callback: a Gson JsonObject and two Integers
 * used as row and column. It hands them, together with itself, to an OcrResultTask on a new Thread
 * and returns null at once. Its fields carry the task, emitter and bitmap that OcrResultTask
 * reads.
 */
package com.nornezo.lorvetix.layer.data.core;

import android.graphics.Bitmap;

import io.reactivex.rxjava3.core.ObservableEmitter;
import kotlin.jvm.functions.Function3;

public final class OcrCallbackFunction implements Function3 {
    public final ObservableEmitter emitter;
    public final Bitmap bitmap;
    public final OcrRecognizeTask task;

    public OcrCallbackFunction(OcrRecognizeTask task, ObservableEmitter emitter, Bitmap bitmap) {
        this.task = task;
        this.emitter = emitter;
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        com.google.gson.JsonObject result = (com.google.gson.JsonObject) first;
        Integer rowNum = (Integer) second;
        Integer colNum = (Integer) third;
        // A new thread is started for each call, so the emitter is driven from that thread rather
        // than from the caller's thread.
        new Thread(new OcrResultTask(this, result, rowNum, colNum)).start();
        return null;
    }
}
