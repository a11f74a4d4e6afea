/*
 * Merges the PDFs of a list of file records, in list order, into one new PDF with OpenPDF,
 * optionally encrypted with the title string. It then renders a thumbnail of the result and stores
 * a new record for it. Each source is opened with its own password when it has one, and the merged
 * record is marked locked if any source was locked. The new record takes its parent id from the
 * first source and gets its id from save. It is announced with a MyFileCreatedEvent and then
 * emitted, and the source files and records are only read.
 */
package com.nornezo.lorvetix.layer.data.core;

import android.net.Uri;
import android.text.TextUtils;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfSmartCopy;
import com.lowagie.text.pdf.PdfWriter;
import app.data.entity.FileType;
import app.data.entity.MyFile;
import org.greenrobot.eventbus.EventBus;
import events.MyFileCreatedEvent;
import files.FileUtils;
import imaging.BitmapFileSaver;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import storage.FieldCipher;
import app.util.text.StringDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Date;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class PdfMerger implements ObservableOnSubscribe<MyFile> {
    public final FileRepository repository;
    public final String title;
    public final List pages;

    public PdfMerger(FileRepository fileRepository, String str, List list) {
        this.repository = fileRepository;
        this.title = str;
        this.pages = list;
    }

    @Override
    public void subscribe(ObservableEmitter<MyFile> emitter) throws Throwable {
        File file = this.repository.getTargetFile(StringDecoder.decode(new byte[]{}, new byte[]{}));

        Document document = new Document();
        PdfSmartCopy copy = new PdfSmartCopy(document, new FileOutputStream(file));
        String username = this.title;
        // The title doubles as the encryption password, set before open with the same bytes for
        // user and owner, printing only, and AES-128.
        if (!TextUtils.isEmpty(username)) {
            byte[] uf = username.getBytes(StandardCharsets.UTF_8);
            byte[] op = username.getBytes(StandardCharsets.UTF_8);
            copy.setEncryption(uf, op, PdfWriter.ALLOW_PRINTING, PdfWriter.ENCRYPTION_AES_128);
        }
        document.open();
        List pages = this.pages;
        boolean locked = false;
        Iterator it = pages.iterator();
        while (it.hasNext()) {
            MyFile page = (MyFile) it.next();
            byte[] pdfAuthPassword3 = null;
            if (page.hasPassword()) {
                pdfAuthPassword3 = page.password.getBytes();
            }
            // A null password opens an unprotected source; each reader is freed and closed before
            // the next source is opened, so only one is held at a time.
            PdfReader reader = new PdfReader(page.path, pdfAuthPassword3);
            // OpenPDF's copy has no addDocument: its pages one by one
            for (int n = 1; n <= reader.getNumberOfPages(); n++) {
                copy.addPage(copy.getImportedPage(reader, n));
            }
            copy.freeReader(reader);
            reader.close();
            // One locked source is enough to mark the merged record locked.
            if (page.locked != 0) {
                locked = true;
            }
        }
        // Closing the document completes the output file, which must happen before the thumbnail
        // is rendered from it.
        document.close();
        String path = file.getAbsolutePath();
        int i = FileUtils.bufferSize;
        // This lower-cased base name of the output file is used below to name the thumbnail.
        String base = FileUtils.getBaseName(path).toLowerCase();
        String root = this.repository.cipher.rootDir();
        String path4;
        // The thumbnail directory lies under the cipher root, with a suffix that depends on how
        // the root ends, and it is created if missing.
        if (root.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            path4 = root.concat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            path4 = root.concat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (!FieldCipher.exists(path4)) {
            FieldCipher.createDirectory(path4);
        }
        File thumbnail = new File(path4, base.replace(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        String output = this.title;
        BitmapFileSaver.save(this.repository.context, thumbnail, Uri.fromFile(file), output);

        Date now = new Date(System.currentTimeMillis());

        // pages must be non-empty, since its first entry supplies the parent id.
        MyFile source = (MyFile) pages.get(0);
        int batchId = source.parentId;

        long time = System.currentTimeMillis();
        String selected = FileUtils.getBaseName(file.getAbsolutePath())
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        FileType fileType = FileType.PDF;
        String importMethod1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String subject = StringDecoder.decode(new byte[]{}, new byte[]{});
        String filePath = thumbnail.getAbsolutePath();
        String mimeType = file.getAbsolutePath();
        String autoScanTime = this.title;
        String title = autoScanTime;

        // The thumbnail path and the merged file path fill the slots that FileImporter uses for
        // the thumbnail and the file path; locked becomes 1 if any source was locked.
        MyFile merged = new MyFile(0, batchId, time, -1, selected, fileType, importMethod1, 0, subject, filePath, mimeType, locked ? 1 : 0, title, now, now, 0L);
        this.repository.prepareRecord(merged);
        merged.id = (int) this.repository.database.myFileDao.save(merged);

        EventBus.getDefault().post(new MyFileCreatedEvent(Collections.singletonList(merged)));

        emitter.onNext(merged);
        emitter.onComplete();
    }
}
