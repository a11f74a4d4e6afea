/*
 * Async source that saves one Image2 into its document through DocumentRepository.saveImage, using
 * the given image type and the default import mode. The save runs on the background pool, and its
 * results, observed on the main thread, go to the outer emitter through EmitterObserver.
 */
package com.nornezo.lorvetix.activity;

import com.nornezo.lorvetix.layer.data.core.DocumentRepository;
import com.nornezo.lorvetix.lib.ocr.EScanImageType;

import app.rx.operators.AsyncTask2;
import app.data.entity.Image2;
import mainthread.MainThread;
import reactive.OnSubscribe;
import scheduling.SchedulerPool;

public final class ItemSaver implements OnSubscribe<Boolean> {
    public final Image2 item;
    public final EScanImageType imageType;

    public ItemSaver(Image2 item, EScanImageType imageType) {
        this.item = item;
        this.imageType = imageType;
    }

    @Override
    public final void subscribe(AsyncTask2.Emitter<Boolean> emitter) throws Throwable {
        // The inner save is subscribed inside subscribe, so each subscription to this source
        // starts one new save.
        DocumentRepository
                .getInstance()
                .saveImage(item.docId, imageType, item.title, item.path, DocumentRepository.ImportMode.DEFAULT)
                .subscribeOn(SchedulerPool.background)
                .observeOn(MainThread.scheduler())
                .subscribe(new EmitterObserver(emitter));
    }
}
