package com.nornezo.lorvetix.layer.data.core;

import app.data.entity.MyFile;
import reactive.OnSubscribe;
import source.CreateSource.Emitter;

public final class LoadFolderTask implements OnSubscribe<MyFile> {
    public final FileRepository dataSource;
    public final int id;

    public LoadFolderTask(FileRepository dataSource, int id) {
        this.dataSource = dataSource;
        this.id = id;
    }

    @Override
    public final void subscribe(Emitter<MyFile> emitter) throws Throwable {
        emitter.onNext(dataSource.getFolder(id));
        emitter.onComplete();
    }
}
