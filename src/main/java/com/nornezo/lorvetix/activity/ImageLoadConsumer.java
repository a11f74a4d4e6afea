/*
 * Receives a MyFile, stores it as the viewer activity's current file and loads its path into the
 * activity's image view with Glide, with both disk and memory caching turned off so that a file
 * rewritten at the same path is read again.
 */
package com.nornezo.lorvetix.activity;

import app.data.entity.MyFile;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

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
        Glide.with(viewImageActivity.binding.imageView).load(viewImageActivity.currentFile.path).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .into(viewImageActivity.binding.imageView);
    }
}
