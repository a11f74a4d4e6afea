/*
 * Imports a file from a local path as a new file record. The file is copied or moved into
 * repository storage, or left in place when referenced, and a thumbnail is chosen by its type
 * before the record is saved and announced. The type and the target location both come from the
 * path's extension. The record's id is set from the DAO's save result, and a MyFileCreatedEvent is
 * posted before the record is emitted.
 */
package com.nornezo.lorvetix.layer.data.core;

import android.net.Uri;

import app.data.entity.FileType;
import app.data.entity.MyFile;
import eventbus.EventBus;
import events.MyFileCreatedEvent;
import files.FileUtils;
import imaging.BitmapFileSaver;
import app.rx.operators.AsyncTask2;
import reactive.OnSubscribe;

import java.io.File;
import java.sql.Date;
import java.util.Collections;

public final class FileImporter implements OnSubscribe<MyFile> {
    public final FileRepository repository;
    public final String path;
    public final FileRepository.ImportMode importMode;
    public final String mimeType;
    public final int batchId;
    public final String displayName;

    public FileImporter(FileRepository fileRepository, String str, FileRepository.ImportMode importMode, String str2, int i, String str3) {
        this.repository = fileRepository;
        this.path = str;
        this.importMode = importMode;
        this.mimeType = str2;
        this.batchId = i;
        this.displayName = str3;
    }

    @Override
    public void call(AsyncTask2.Emitter<MyFile> emitter) throws Throwable {
        String fileName = this.path;
        File file = new File(fileName);
        int i = FileUtils.bufferSize;

        String extension = FileUtils.getExtension(file.getPath());
        FileType fileType = FileType.Companion.fromExtension(extension);

        // The target is requested even in REFERENCE mode, where it is then replaced by the source
        // file itself.
        File target = this.repository.getTargetFile(extension);

        FileRepository.ImportMode modeCopy = this.importMode;
        // A mode other than these three leaves target as the repository file, with nothing copied
        // into it.
        if (modeCopy == FileRepository.ImportMode.COPY) {
            FileUtils.copy(file, target);
        } else if (modeCopy == FileRepository.ImportMode.MOVE) {
            FileUtils.move(file, target);
        } else if (modeCopy == FileRepository.ImportMode.REFERENCE) {
            target = file;
        }

        // The thumbnail depends on the enum ordinal: the type at ordinal 1 uses the stored file
        // itself, the type at ordinal 5 gets a rendered image in a new image file, and every other
        // type gets null.
        int ordinal = fileType.ordinal();
        String thumbnail;
        if (ordinal == 1) {
            thumbnail = target.getAbsolutePath();
        } else if (ordinal != 5) {
            thumbnail = null;
        } else {
            File imageFile = this.repository.createImageFile();
            thumbnail = BitmapFileSaver.save(this.repository.context, imageFile, Uri.fromFile(target), this.mimeType);
        }

        Date now = new Date(System.currentTimeMillis());

        long time = System.currentTimeMillis();
        String nameSource = extension;
        String sourcePath;
        // A display name from the caller wins over the source file's own name.
        if (this.displayName == null) {
            sourcePath = file.getName();
        } else {
            sourcePath = this.displayName;
        }
        String filePath = target.getAbsolutePath();
        String selected = this.mimeType;
        int i2 = this.batchId;
        MyFile myFile = new MyFile(0, i2, time, -1, sourcePath, fileType, nameSource, 0, "", thumbnail, filePath, 0, selected, now, now, 0L);

        // prepareRecord runs before save, so whatever it sets on the record is part of the stored
        // row.
        this.repository.prepareRecord(myFile);
        // save returns a long, which is narrowed to int for the id field.
        myFile.id = (int) this.repository.database.myFileDao.save(myFile);

        EventBus.getDefault().post(new MyFileCreatedEvent(Collections.singletonList(myFile)));

        emitter.onNext(myFile);
        emitter.onComplete();
    }
}
