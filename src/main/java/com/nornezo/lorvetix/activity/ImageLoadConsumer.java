package com.nornezo.lorvetix.activity;

import app.data.entity.MyFile;
import app.sensor.handheld.CenterCropTransform;

import function.ThrowingConsumer;

public final class ImageLoadConsumer implements ThrowingConsumer {

    public final ViewImageActivity activity;

    public ImageLoadConsumer(ViewImageActivity viewImageActivity) {
        this.activity = viewImageActivity;
    }

    @Override // function.ThrowingConsumer
    public final void accept(Object obj) throws Throwable {
        MyFile myFile = (MyFile) obj;
        ViewImageActivity viewImageActivity = this.activity;
        viewImageActivity.currentFile = myFile;
        ((com.bumptech.glide.n_2) ((com.bumptech.glide.n_2) com.bumptech.glide.b_2.e(viewImageActivity.binding.imageView).l(viewImageActivity.currentFile.path).f(CenterCropTransform.INSTANCE)).s())
                .E(viewImageActivity.binding.imageView);
    }
}
