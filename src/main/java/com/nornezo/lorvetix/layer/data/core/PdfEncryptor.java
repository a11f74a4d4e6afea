/*
 * Re-encrypts a stored PDF with a new password, or writes it unencrypted when the new password is
 * empty. It copies the whole document with iText's PdfSmartCopy into a temp file, which then takes
 * the original's place. The source is opened with the record's current password if it has one.
 * After the swap the record gets the new password and update time, is saved, and a
 * MyFileUpdatedEvent is posted before the same record is emitted.
 */
package com.nornezo.lorvetix.layer.data.core;

import android.text.TextUtils;

import com.itextpdf.text.Document;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfSmartCopy;
import com.itextpdf.text.pdf.PdfWriter;
import app.data.entity.MyFile;
import eventbus.EventBus;
import events.MyFileUpdatedEvent;
import files.FileUtils;
import app.rx.operators.AsyncTask2;
import reactive.OnSubscribe;
import app.util.text.StringDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Date;

public final class PdfEncryptor implements OnSubscribe<MyFile> {
    public final FileRepository repository;
    public final String password;
    public final MyFile resFile;

    public PdfEncryptor(FileRepository fileRepository, String str, MyFile myFile) {
        this.repository = fileRepository;
        this.password = str;
        this.resFile = myFile;
    }

    @Override
    public void call(AsyncTask2.Emitter<MyFile> emitter) throws Throwable {
        String num = StringDecoder.decode(new byte[]{}, new byte[]{});
        String num1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        File file = this.repository.createTempFile(num, num1);

        Document document = new Document();
        OutputStream out = new FileOutputStream(file);
        PdfSmartCopy copy = new PdfSmartCopy(document, out);
        String username = this.password;
        // Encryption has to be set before document.open(); the same UTF-8 bytes act as user and
        // owner password, printing is the only permission, and AES-128 is used.
        if (!TextUtils.isEmpty(username)) {
            byte[] uf = username.getBytes(StandardCharsets.UTF_8);
            byte[] op = username.getBytes(StandardCharsets.UTF_8);
            copy.setEncryption(uf, op, PdfWriter.ALLOW_PRINTING, PdfWriter.ENCRYPTION_AES_128);
        }
        document.open();

        boolean debugmode = PdfReader.debugmode;

        MyFile resFile = this.resFile;
        String path = resFile.path;
        String str = resFile.path;

        byte[] scanType = null;
        // A null password opens a file that has none.
        if (resFile.hasPassword()) {
            scanType = resFile.password.getBytes();
        }

        PdfReader reader = new PdfReader(path, scanType);
        // addDocument copies every page of the source, and freeReader releases the copy's hold on
        // that reader before it is closed.
        copy.addDocument(reader);
        copy.freeReader(reader);
        reader.close();

        // Closing the document completes the temp file, which must happen before the move below.
        document.close();

        // The original is deleted first so the temp file can take its exact path, which the record
        // keeps.
        FileUtils.delete(FileUtils.toFile(str));
        FileUtils.move(FileUtils.toFile(file.getPath()), FileUtils.toFile(str));

        Date now = new Date(System.currentTimeMillis());

        MyFile myFile = this.resFile;
        // The new password is stored only after the file is rewritten, so a failure earlier leaves
        // the record's old password matching the file on disk.
        myFile.password = this.password;
        myFile.setUpdateTime(now);
        this.repository.database.myFileDao.save(myFile);
        EventBus.getDefault().post(new MyFileUpdatedEvent(myFile));

        emitter.onNext(this.resFile);
        emitter.onComplete();
    }
}
