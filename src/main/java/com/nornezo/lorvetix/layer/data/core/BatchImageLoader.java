/*
 * Copies every page image of one batch into the repository's image directory and emits them as
 * BatchImageFile entries, in the order getPages returns them. Each entry is tagged with the type
 * that EScanImageType.fromValue maps from the page's imageSize.
 */
package com.nornezo.lorvetix.layer.data.core;

import com.nornezo.lorvetix.lib.ocr.EScanImageType;
import app.data.entity.Document2;
import app.data.entity.Image2;
import files.FileUtils;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public final class BatchImageLoader implements ObservableOnSubscribe<List<BatchImageFile>> {
    public final DocumentRepository repository;
    public final Document2 batch;

    public BatchImageLoader(DocumentRepository documentRepository, Document2 batch) {
        this.repository = documentRepository;
        this.batch = batch;
    }

    @Override
    public void subscribe(ObservableEmitter<List<BatchImageFile>> emitter) throws Throwable {
        List<Image2> image2s = this.repository.getPages(this.batch.id);
        List<BatchImageFile> images = new ArrayList<>();
        for (Image2 image : image2s) {
            // The entry holds the path returned by copyPath, not the page's own path.
            String temp = FileUtils.copyPath(image.path, this.repository.getImageDir());
            BatchImageFile imageFile = new BatchImageFile(temp, EScanImageType.fromValue(image.imageSize));
            images.add(imageFile);
        }
        emitter.onNext(images);
        emitter.onComplete();
    }
}
