/*
 * Runs on the thread started by OcrCallbackFunction and turns one recognition response into a
 * GoogleOcrResult. It takes the emitter, the bitmap and the originating task from the callback.
 * The OCR action comes from the task's image type, and the first entry of texts becomes the text.
 * It then emits once and completes.
 */
package com.nornezo.lorvetix.layer.data.core;

import android.graphics.Bitmap;

import com.nornezo.lib.net.EOcrResultType;
import com.nornezo.lib.net.GoogleOcrResult;

import java.util.List;

import io.reactivex.rxjava3.core.ObservableEmitter;

public final class OcrResultTask implements Runnable {
    public final com.google.gson.JsonObject result;
    public final Integer rowIndex;
    public final Integer columnIndex;
    public final OcrCallbackFunction callback;
    public OcrResultTask(OcrCallbackFunction callback, com.google.gson.JsonObject result, Integer rowIndex, Integer columnIndex) {
        this.callback = callback;
        this.result = result;
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
    }
    @Override
    public final void run() {
        Bitmap bitmap;
        ObservableEmitter emitter;
        OcrRecognizeTask task;
        String action, text;
        List texts;
        task = callback.task;
        bitmap = callback.bitmap;
        emitter = callback.emitter;
        action = task.imageType.getOcrAction();
        texts = task.texts;
        // A null or empty texts list gives an empty string, and only element 0 is used; for
        // example, ["a", "b"] gives "a".
        text = texts != null && texts.size() > 0 ? (String) texts.get(0) : "";
        // The raw JsonObject, the row and column indices, and the bitmap's width and height all go
        // into the result.
        emitter.onNext(new GoogleOcrResult(action, text, EOcrResultType.GOOGLE_CLOUD_TEXT, result, rowIndex, columnIndex, bitmap.getWidth(), bitmap.getHeight()));
        emitter.onComplete();
    }
}
