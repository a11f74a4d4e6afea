/*
 * Maybe source that writes the given bitmap to the activity's imagePath and emits whether the save
 * succeeded.
 */
package com.nornezo.lorvetix.activity;

import android.graphics.Bitmap;

import app.home.BitmapUtils;
import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.MaybeOnSubscribe;

public final class CropSaveSubscriber implements MaybeOnSubscribe<Boolean> {
    public final CropActivity activity;
    public final Bitmap bitmap;

    public CropSaveSubscriber(CropActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final void subscribe(MaybeEmitter<Boolean> emitter) throws Throwable {
        // The path is read at subscribe time rather than at construction, so the path current at
        // subscription is used.
        String str = activity.imagePath;
        boolean ok = BitmapUtils.saveBitmapToFile(this.bitmap, str);
        // onSuccess is terminal for a Maybe, so the onComplete that follows is ignored by the
        // emitter.
        emitter.onSuccess(ok);
        emitter.onComplete();
    }
}
