/*
 * Writes the activity's cropped bitmap to its output path, emits the save's Boolean result and
 * then completes. Any exception thrown here reaches the subscriber's onError through
 * Observable.create.
 */
package com.nornezo.lorvetix.activity;

import app.home.BitmapUtils;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class StartCropSaveSubscriber implements ObservableOnSubscribe<Boolean> {

    public final StartCropActivity activity;

    public StartCropSaveSubscriber(StartCropActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void subscribe(ObservableEmitter<Boolean> emitter) {
        emitter.onNext(BitmapUtils.saveBitmapToFile(this.activity.croppedBitmap, this.activity.outputPath));
        emitter.onComplete();
    }
}
