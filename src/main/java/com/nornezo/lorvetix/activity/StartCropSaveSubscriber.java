package com.nornezo.lorvetix.activity;

import app.home.BitmapUtils;
import app.rx.operators.AsyncTask2;
import rxcore.OnSubscribe;

public final class StartCropSaveSubscriber implements OnSubscribe<Boolean> {

    public final StartCropActivity activity;

    public StartCropSaveSubscriber(StartCropActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void subscribe(AsyncTask2.Emitter emitter) {
        emitter.onNext(BitmapUtils.saveBitmapToFile(this.activity.croppedBitmap, this.activity.outputPath));
        emitter.onComplete();
    }
}
