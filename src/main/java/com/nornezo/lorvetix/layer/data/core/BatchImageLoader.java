package com.nornezo.lorvetix.layer.data.core;

import com.nornezo.lorvetix.lib.ocr.EScanImageType;
import app.data.entity.Document2;
import app.data.entity.Image2;
import files.FileUtils;
import app.rx.operators.AsyncTask2;
import reactive.OnSubscribe;

import java.util.ArrayList;
import java.util.List;

public final class BatchImageLoader implements OnSubscribe<List<BatchImageFile>> {
    public final DocumentRepository repository;
    public final Document2 batch;

    public BatchImageLoader(DocumentRepository documentRepository, Document2 batch) {
        this.repository = documentRepository;
        this.batch = batch;
    }

    @Override
    public void call(AsyncTask2.Emitter<List<BatchImageFile>> emitter) throws Throwable {
        List<Image2> image2s = this.repository.database.imageDao.findByBatch(this.batch.id);
        List<BatchImageFile> images = new ArrayList<>();
        for (Image2 image : image2s) {
            String temp = this.repository.getImageDir().getAbsolutePath();
            FileUtils.copyPath(image.path, temp);
            BatchImageFile imageFile = new BatchImageFile(temp, EScanImageType.fromValue(image.imageSize));
            images.add(imageFile);
        }
        emitter.onNext(images);
        emitter.onComplete();
    }
}
