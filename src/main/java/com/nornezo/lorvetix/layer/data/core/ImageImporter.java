/*
 * Renders an image from the path held in the settings' author field into a new image file and
 * attaches it to the file record for that same path. An existing record is updated in place;
 * otherwise a new PDF-typed record is built under the given batch id. In both cases the record is
 * saved, its id is set from the save result, and a MyFileCreatedEvent is posted, even when the
 * record already existed.
 */
package com.nornezo.lorvetix.layer.data.core;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.data.entity.FileType;
import app.data.entity.MyFile;
import eventbus.EventBus;
import events.MyFileCreatedEvent;
import imaging.BitmapFileSaver;
import app.rx.operators.AsyncTask2;
import reactive.OnSubscribe;
import app.util.text.StringDecoder;

import java.io.File;
import java.sql.Date;
import java.util.Collections;

public final class ImageImporter implements OnSubscribe<MyFile> {
    public final FileRepository repository;
    public final PdfExportSettings image;
    public final int batchId;

    public ImageImporter(FileRepository fileRepository, PdfExportSettings pdfExportSettings, int i) {
        this.repository = fileRepository;
        this.image = pdfExportSettings;
        this.batchId = i;
    }

    @Override
    public void call(AsyncTask2.Emitter<MyFile> emitter) throws Throwable {
        File newFile = this.repository.createImageFile();
        String fileName;
        Context context = this.repository.context;
        String thumbnail = this.image.author;
        // The path returned by save is ignored; the record stores newFile's path directly.
        BitmapFileSaver.save(context, newFile, Uri.fromFile(new File(thumbnail)), this.image.keywords);

        Date now = new Date(System.currentTimeMillis());
        MyFile myFile = this.repository.database.myFileDao.findByPath(this.image.author);
        fileName = this.image.title;

        if (myFile != null) {
            myFile.pageType = this.image.subject;
            // locked is 1 exactly when keywords is non-empty, and keywords also becomes the stored
            // password.
            myFile.locked = !TextUtils.isEmpty(this.image.keywords) ? 1 : 0;
            myFile.password = this.image.keywords;
            myFile.thumbnail = newFile.getPath();
            myFile.setUpdateTime(now);
        } else {
            long time = System.currentTimeMillis();
            FileType fileType = FileType.PDF;
            String relativePath = StringDecoder.decode(new byte[]{}, new byte[]{});
            String subject = this.image.subject;
            String filePath = newFile.getPath();
            String thumbnail1 = this.image.author;
            String selected = this.image.keywords;
            int sortIndex = this.batchId;
            // newFile's path and the author path go into the slots that FileImporter fills with
            // the thumbnail and the file path, matching the thumbnail set in the update branch.
            myFile = new MyFile(0, sortIndex, time, -1, fileName, fileType, relativePath, 0, subject, filePath, thumbnail1, 0, selected, now, now, 0L);

            this.repository.prepareRecord(myFile);
        }
        myFile.id = (int) this.repository.database.myFileDao.save(myFile);

        EventBus.getDefault().post(new MyFileCreatedEvent(Collections.singletonList(myFile)));

        emitter.onNext(myFile);
        emitter.onComplete();
    }
}
