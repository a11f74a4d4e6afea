package com.nornezo.lorvetix.layer.data.core;

import java.util.List;

import app.data.entity.MyFile;
import reactive.OnSubscribe;
import source.CreateSource.Emitter;

public final class LoadFoldersTask implements OnSubscribe<List<MyFile>> {
    public final FileRepository dataSource;
    public final int folderId;

    public LoadFoldersTask(FileRepository dataSource, int folderId) {
        this.dataSource = dataSource;
        this.folderId = folderId;
    }

    @Override
    public final void subscribe(Emitter<List<MyFile>> emitter) throws Throwable {
        emitter.onNext(dataSource.listFolders(folderId));
        emitter.onComplete();
    }
}
