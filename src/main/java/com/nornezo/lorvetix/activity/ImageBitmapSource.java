package com.nornezo.lorvetix.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class ImageBitmapSource implements er.d_2<Bitmap> {
    public final ImageActivity activity;

    public ImageBitmapSource(ImageActivity imageActivity) {
        activity = imageActivity;
    }

    @Override
    public void b(mr.d_2.a_2 emitter) throws Throwable {
        emitter.h(BitmapFactory.decodeFile(activity.imageItem.path));
        emitter.f();
    }
}
