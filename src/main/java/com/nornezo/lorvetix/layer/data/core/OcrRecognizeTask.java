/*
 * Starts OCR for one image file. It decodes the file to a Bitmap, then uploads it with
 * ImageUploader, passing an OcrCallbackFunction for success and an OcrErrorHandler for failure.
 * The result reaches the emitter only through those two callbacks. The success callback carries
 * this task, so OcrResultTask can read imageType and texts.
 */
package com.nornezo.lorvetix.layer.data.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.util.text.StringDecoder;
import app.image.upload.ImageUploader;

import com.nornezo.lorvetix.lib.ocr.EScanImageType;
import com.nornezo.lib.net.GoogleOcrResult;

import java.util.List;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class OcrRecognizeTask implements ObservableOnSubscribe<GoogleOcrResult> {
    public final EScanImageType imageType;
    public final String imagePath;
    public final List texts;

    public OcrRecognizeTask(String imagePath, List texts, EScanImageType imageType) {
        this.imagePath = imagePath;
        this.texts = texts;
        this.imageType = imageType;
    }

    @Override
    public final void subscribe(ObservableEmitter<GoogleOcrResult> emitter) throws Throwable {
        try {
            long timestamp = System.currentTimeMillis();
            // BitmapFactory.decodeFile returns null when the file cannot be decoded, and
            // OcrResultTask later reads this bitmap's width and height.
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            OcrCallbackFunction imageCallback = new OcrCallbackFunction(this, emitter, bitmap);
            OcrErrorHandler errorHandler = new OcrErrorHandler(emitter);
            ImageUploader.uploadBitmap(bitmap, StringDecoder.xorDecode(
                            new byte[]{},
                            new byte[]{}),
                    imageCallback, errorHandler);
        } catch (Throwable error) {
            // Anything thrown while decoding or starting the upload is printed and sent to onError
            // here, so it does not escape subscribe.
            error.printStackTrace();
            emitter.onError(error);
        }
    }
}
