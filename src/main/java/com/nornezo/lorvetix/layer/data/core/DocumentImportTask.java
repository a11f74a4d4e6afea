/*
 * Imports file paths as new PageRecord rows, one per path, in list order. For each path it picks a
 * display name, sanitizes it and derives a PageType from the sanitized name's extension.
 * importMode then copies or moves the file to owner.fileFor(sanitizedName), or leaves it in place
 * for REFERENCE. Some page types get a preview path, and each record is prepared, inserted and
 * given its new id. After the loop, one MyFileCreatedEvent carries all created records, and the
 * whole list goes to the emitter.
 */
package com.nornezo.lorvetix.layer.data.core;

import android.net.Uri;

import entity.PageRecord;
import entity.PageType;
import events.MyFileCreatedEvent;
import files.FileUtils;
import imaging.BitmapFileSaver;

import java.io.File;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

public final class DocumentImportTask implements er.d_2<List<PageRecord>> {
    public final FileRepository.SaveMode importMode;
    /**
     * Optional; when it is non-empty, entry i names path i, so it must be at least as long as
     * paths.
     */
    public final List names;
    public final List paths;
    public final String folderName;
    public final int type;

    public final FileRepository owner;
    public DocumentImportTask(FileRepository owner, List paths, List names, FileRepository.SaveMode importMode, String folderName, int type) {
        this.owner = owner;
        this.paths = paths;
        this.names = names;
        this.importMode = importMode;
        this.folderName = folderName;
        this.type = type;
    }
    @Override
    public final void b(mr.d_2.a_2 emitter) throws Throwable{
        ArrayList<PageRecord> files;
        List paths;
        Uri uri;
        PageType suffix;

        long currentTime;
        PageRecord file;
        Date date;
        File dest, src, tempImage;
        String path, name, sanitizedName, tempImagePath;

        files = new ArrayList<PageRecord>();
        paths = this.paths;
        for (int i = 0; i < paths.size(); i++) {
            path = (String)paths.get(i);
            src = new File(path);

            // A null or empty names list falls back to the source file's own name; for example,
            // the path /sdcard/a.pdf gives a.pdf.
            if (names != null && names.size() != 0) {
                name = (String) names.get(i);
            } else {
                name = src.getName();
            }
            sanitizedName = FileUtils.sanitize(name);

            suffix = PageType.Companion.fromExtension(sanitizedName);
            // dest is computed for every mode, but REFERENCE replaces it with src, so that record
            // points at the original file.
            dest = owner.fileFor(sanitizedName);
            if (importMode == FileRepository.SaveMode.COPY) {
                FileUtils.copy(src, dest);
            } else if (importMode == FileRepository.SaveMode.MOVE) {
                FileUtils.move(src, dest);
            } else if (importMode == FileRepository.SaveMode.REFERENCE) {
                dest = src;
            }

            // the preview path depends on the page type's position in its enum
            switch (suffix.ordinal()) {
                // Ordinal 1 uses the placed file itself as the preview. Ordinal 5 renders a bitmap
                // from the file's Uri into a fresh temp file. Any other ordinal stores no preview
                // path.
                case 1:
                    tempImagePath = dest.getAbsolutePath();
                    break;
                case 5:
                    tempImage = owner.newTempFile();
                    uri = Uri.fromFile(dest);
                    tempImagePath = BitmapFileSaver.saveFromUri(owner.context, tempImage, uri, folderName);
                    break;
                default:
                    tempImagePath = null;
            }
            currentTime = System.currentTimeMillis();
            date = new Date(currentTime);
            // name is stored unsanitized here, while sanitizedName fills a separate field.
            file = new PageRecord(0, type, System.currentTimeMillis(), -1, name, suffix, sanitizedName, 0, "", tempImagePath, dest.getAbsolutePath(),0, folderName, date , date,  0L);
            owner.prepare(file);
            file.id = (int) owner.database.fileDao.insert(file);
            files.add(file);
        }
        // The event is built only after every insert, so a failure midway leaves the earlier rows
        // inserted and builds no event.
        fy.c_2.b().f(new MyFileCreatedEvent(files));
        emitter.h(files);
        emitter.f();
    }

}
