/*
 * Observable source that runs OCR over the scan's images. On subscribe it starts an
 * OcrRecognizeTask built from the ScanActivity's image path, image list and image type on an IO
 * thread. Every result, the completion and any error go into the outer emitter through
 * CropResultObserver.
 */
package com.nornezo.lorvetix.activity;

import com.nornezo.lorvetix.layer.data.core.OcrRecognizeTask;
import com.nornezo.lorvetix.layer.data.core.ScanService;
import com.nornezo.lib.net.GoogleOcrResult;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public final class ScanOcrSubscriber implements ObservableOnSubscribe<GoogleOcrResult> {
    public final ScanActivity activity;
    public final List images;

    public ScanOcrSubscriber(ScanActivity scanActivity, ArrayList imageList) {
        activity = scanActivity;
        images = imageList;
    }

    @Override
    public void subscribe(ObservableEmitter<GoogleOcrResult> emitter) throws Throwable {
        ScanService serv = ScanService.getInstance();
        ScanActivity current = activity;
        current.getApplicationContext();
        Observable.create(new OcrRecognizeTask(current.imagePath, images, current.imageType))
                .subscribeOn(Schedulers.io())
                .subscribe((io.reactivex.rxjava3.core.Observer<Object>) new CropResultObserver(emitter));
    }
}
