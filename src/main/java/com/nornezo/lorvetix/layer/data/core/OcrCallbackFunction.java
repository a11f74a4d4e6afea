package com.nornezo.lorvetix.layer.data.core;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function3;

public final class OcrCallbackFunction implements Function3 {
    public final mr.d_2.a_2 emitter;
    public final Bitmap bitmap;
    public final OcrRecognizeTask task;

    public OcrCallbackFunction(OcrRecognizeTask task, mr.d_2.a_2 emitter, Bitmap bitmap) {
        this.task = task;
        this.emitter = emitter;
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        lb.r_2 result = (lb.r_2) first;
        Integer rowNum = (Integer) second;
        Integer colNum = (Integer) third;
        new Thread(new OcrResultTask(this, result, rowNum, colNum)).start();
        return null;
    }
}
