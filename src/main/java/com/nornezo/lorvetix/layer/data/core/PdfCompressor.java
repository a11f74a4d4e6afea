/*
 * Rewrites a PDF record's file with OpenPDF at best compression and reports how many bytes were
 * saved, while a non-PDF record emits 0 without touching disk. The file is opened with the
 * record's password field and copied through a stamper into a temp file. Along the way it is
 * stripped of form fields and unused objects, fully compressed, and re-encrypted with that
 * password when one is set. The temp file then takes the original's path. A failure during the
 * rewrite closes what was opened and surfaces as an Error, with the original file left in place.
 */
package com.nornezo.lorvetix.layer.data.core;

import android.text.TextUtils;

import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;
import com.lowagie.text.pdf.PdfStream;
import com.lowagie.text.pdf.PdfWriter;
import app.data.entity.FileType;
import app.data.entity.MyFile;
import files.FileUtils;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import app.util.text.StringDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class PdfCompressor implements ObservableOnSubscribe<Long> {
    public final FileRepository repository;
    public final MyFile myFile;

    public PdfCompressor(FileRepository fileRepository, MyFile myFile) {
        this.repository = fileRepository;
        this.myFile = myFile;
    }

    @Override
    public void subscribe(ObservableEmitter<Long> emitter) throws Throwable {

        MyFile myFile = this.myFile;
        String pdfPath = myFile.path;

        if (!myFile.fileType.equals(FileType.PDF)) {
            emitter.onNext(0L);
            emitter.onComplete();
            return;
        }

        File pdfFile = new File(pdfPath);
        // The size is read before any rewrite, so the difference at the end compares old against
        // new.
        long originalSize = pdfFile.length();

        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        File tempFile = this.repository.createTempFile(prefix, suffix);
        String tempPath = tempFile.getAbsolutePath();

        String scanType = myFile.password;

        PdfReader reader = null;
        PdfStamper stamper = null;
        // stamper that still has to be closed when the compression fails
        PdfStamper openStamper = null;

        try {
            // An empty or null password opens the file without credentials.
            if (TextUtils.isEmpty(scanType)) {
                reader = new PdfReader(pdfPath);
            } else {
                reader = new PdfReader(pdfPath, scanType.getBytes());
            }
            OutputStream out = new FileOutputStream(tempPath);
            openStamper = new PdfStamper(reader, out);
            // The same UTF-8 bytes serve as user and owner password, printing is the only
            // permission, and AES-128 is used.
            if (!TextUtils.isEmpty(scanType)) {
                byte[] uf = scanType.getBytes(StandardCharsets.UTF_8);
                byte[] op = scanType.getBytes(StandardCharsets.UTF_8);
                openStamper.setEncryption(uf, op, PdfWriter.ALLOW_PRINTING, PdfWriter.ENCRYPTION_AES_128);
            }
            // Streams written by the stamper use the highest compression level.
            openStamper.getWriter().setCompressionLevel(PdfStream.BEST_COMPRESSION);
            // Dropping form fields and unreferenced objects shrinks what the stamper writes out.
            reader.removeFields();
            reader.removeUnusedObjects();
            int n = reader.getNumberOfPages();
            // Page numbers are 1-based; each page's content is read and set back, so every page
            // stream is rewritten.
            for (int i = 1; i <= n; i++) {
                reader.setPageContent(i, reader.getPageContent(i));
            }
            try {
                // setFullCompression and close can throw DocumentException, which is logged,
                // stored in stamper and rethrown to the outer handler.
                openStamper.setFullCompression();
                openStamper.close();
            } catch (DocumentException e) {
                e.printStackTrace();
                // closed once more after the reader, by the handler below: the original stays
                stamper = openStamper;
                throw e;
            }
            // On success stamper is still null, so openStamper is cleared and nothing is left for
            // the failure handler to close.
            openStamper = stamper;
            reader.close();
        } catch (Throwable ex) {
            try {
                ex.printStackTrace();
            } finally {
                if (reader != null) {
                    reader.close();
                }
                if (openStamper != null) {
                    openStamper.close();
                }
            }
            throw new Error(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached only when the try block finished without throwing.
        reader.close();
        if (stamper != null) {
            stamper.close();
        }

        // Example: a 500000-byte file rewritten to 320000 bytes emits 180000, and a file that
        // grows gives a negative value.
        long compressedSize = tempFile.length();
        long diff = originalSize - compressedSize;
        // The original is deleted before the temp file is moved onto its path, so the record's
        // path stays valid.
        FileUtils.delete(pdfFile);
        FileUtils.move(FileUtils.toFile(tempFile.getPath()), FileUtils.toFile(pdfFile.getPath()));

        emitter.onNext(diff);
        emitter.onComplete();
    }
}
