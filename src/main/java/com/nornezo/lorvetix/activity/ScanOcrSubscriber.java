package com.nornezo.lorvetix.activity;

import com.nornezo.lorvetix.layer.data.core.OcrRecognizeTask;
import com.nornezo.lorvetix.layer.data.core.ScanService;
import com.nornezo.lib.net.GoogleOcrResult;

import java.util.ArrayList;
import java.util.List;

public final class ScanOcrSubscriber implements er.d_2<GoogleOcrResult> {
    public final ScanActivity activity;
    public final List images;

    public ScanOcrSubscriber(ScanActivity scanActivity, ArrayList imageList) {
        activity = scanActivity;
        images = imageList;
    }

    @Override
    public void b(mr.d_2.a_2 emitter) throws Throwable {
        ScanService serv = ScanService.getInstance();
        ScanActivity current = activity;
        current.getApplicationContext();
        new mr.d_2<GoogleOcrResult>(new OcrRecognizeTask(current.imagePath, images, current.imageType))
                .h(tr.a_2.a)
                .a(new CropResultObserver(emitter));
    }
}
