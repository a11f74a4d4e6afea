package com.nornezo.lorvetix.activity;

import android.graphics.Bitmap;

import app.home.BitmapUtils;
import app.rx.operators.AsyncTask2;
import reactive.OnSubscribe;

public final class CropSaveSubscriber implements OnSubscribe<Boolean> {
    public final CropActivity activity;
    public final Bitmap bitmap;

    public CropSaveSubscriber(CropActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final void subscribe(AsyncTask2.Emitter<Boolean> emitter) throws Throwable {
        String str = activity.imagePath;
        boolean ok = BitmapUtils.saveBitmapToFile(this.bitmap, str);
        emitter.onSuccess(ok);
        emitter.onComplete();
    }
}
