/*
 * Converts one file record through the repository under its parentId, using convertDocument for
 * DOC records and convertFile for all others, and emits the result once.
 */
package com.nornezo.lorvetix.layer.data.core;

import app.data.entity.FileType;
import app.data.entity.MyFile;
import app.rx.operators.AsyncTask2;
import reactive.OnSubscribe;

public final class ConvertTaskRunner implements OnSubscribe<MyFile> {
    public final FileRepository repository;
    public final MyFile myFile;

    public ConvertTaskRunner(FileRepository repo, MyFile file) {
        this.repository = repo;
        this.myFile = file;
    }

    @Override
    public void call(AsyncTask2.Emitter<MyFile> emitter) throws Throwable {
        // equals is called on fileType, so a record with a null type throws here instead of
        // reaching convertFile.
        if (this.myFile.fileType.equals(FileType.DOC)) {
            emitter.onNext(this.repository.convertDocument(this.myFile.parentId, this.myFile));
            emitter.onComplete();
            return;
        }
        emitter.onNext(this.repository.convertFile(this.myFile.parentId, this.myFile));
        emitter.onComplete();
    }
}
