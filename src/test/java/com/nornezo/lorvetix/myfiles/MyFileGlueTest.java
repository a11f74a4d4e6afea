package com.nornezo.lorvetix.myfiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.nornezo.lorvetix.layer.data.core.FileRepository;
import com.nornezo.lorvetix.layer.data.core.PdfCompressor;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import app.data.entity.MyFile;
import app.home.Ed25519PublicKeyManager;
import dramerex.n_2;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The my-files tab's jobs on the repository: files added with a PDF's password, lock and unlock, compress. */
@RunWith(RobolectricTestRunner.class)
public class MyFileGlueTest {
    private final FileRepository repo = FileRepository.getInstance();

    private File pdf(String name, int pages) throws Exception {
        File file = repo.createFile(name, "pdf");
        try (PDDocument doc = new PDDocument()) {
            for (int i = 0; i < pages; i++) {
                PDPage page = new PDPage();
                doc.addPage(page);
                try (PDPageContentStream text = new PDPageContentStream(doc, page, PDPageContentStream.AppendMode.APPEND, false)) {
                    text.beginText();
                    text.setFont(PDType1Font.HELVETICA, 12);
                    text.newLineAtOffset(50, 700);
                    text.showText("Page " + i + " of the report, with some words to compress");
                    text.endText();
                }
            }
            doc.save(file);
        }
        return file;
    }

    private MyFile stored(int id) {
        return Single.fromCallable(() -> repo.findById(id)).subscribeOn(Schedulers.io()).blockingGet();
    }

    @Test
    public void filesAreAddedUnderTheirNamesAndOnlyAPdfKeepsThePassword() throws Exception {
        File report = pdf("report", 1);
        File notes = repo.createFile("notes", "txt");
        Files.write(notes.toPath(), "notes".getBytes());

        List<MyFile> added = repo.addFiles(FileRepository.ROOT_ID, Arrays.asList(report.getPath(), notes.getPath()),
                Arrays.asList("Report.pdf", "notes.txt"), "pw", FileRepository.AddMode.NORMAL).blockingFirst();

        assertEquals("Report", stored(added.get(0).id).title);
        assertEquals("pw", stored(added.get(0).id).password);
        assertEquals("notes", stored(added.get(1).id).title);
        assertNull(stored(added.get(1).id).password);
    }

    @Test
    public void theLockRowLocksTheFileAndTheUnlockRowUnlocksIt() throws Exception {
        File report = pdf("report", 1);
        MyFile file = repo.addFile(FileRepository.ROOT_ID, "Report", report.getPath(), null, FileRepository.AddMode.DEFAULT).blockingGet();

        repo.exportFiles(Arrays.asList(file), new Ed25519PublicKeyManager()).blockingGet();
        assertEquals(1, stored(file.id).locked);
        repo.exportFiles(Arrays.asList(stored(file.id)), new n_2()).blockingGet();
        assertEquals(0, stored(file.id).locked);
    }

    @Test
    public void compressRewritesAPdfWithItsPagesAndLeavesOtherFilesAlone() throws Exception {
        File report = pdf("report", 3);
        MyFile file = repo.addFile(FileRepository.ROOT_ID, "Report", report.getPath(), null, FileRepository.AddMode.DEFAULT).blockingGet();
        long before = report.length();

        long saved = Observable.create(new PdfCompressor(repo, file)).subscribeOn(Schedulers.io()).blockingFirst();

        assertEquals(before - saved, report.length());
        try (PDDocument doc = PDDocument.load(report)) {
            assertEquals(3, doc.getNumberOfPages());
        }
        File notes = repo.createFile("notes", "txt");
        Files.write(notes.toPath(), "notes".getBytes());
        MyFile text = repo.addFile(FileRepository.ROOT_ID, "notes", notes.getPath(), null, FileRepository.AddMode.DEFAULT).blockingGet();
        assertEquals(0L, (long) Observable.create(new PdfCompressor(repo, text)).blockingFirst());
        assertTrue(notes.exists());
    }
}
