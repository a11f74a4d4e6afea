/*
 * Observable source that decodes the ImageActivity's image file into a bitmap, emits it once and
 * then completes.
 */
package com.nornezo.lorvetix.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class ImageBitmapSource implements ObservableOnSubscribe<Bitmap> {
    public final ImageActivity activity;

    public ImageBitmapSource(ImageActivity imageActivity) {
        activity = imageActivity;
    }

    @Override
    public void subscribe(ObservableEmitter<Bitmap> emitter) throws Throwable {
        // decodeFile returns null for a file it cannot decode, and RxJava 3 turns a null onNext
        // into an error for the subscriber.
        emitter.onNext(BitmapFactory.decodeFile(activity.image.path));
        emitter.onComplete();
    }
}
