package com.nornezo.lorvetix.search;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.nornezo.lorvetix.layer.data.core.DocumentRepository;
import com.nornezo.lorvetix.layer.data.core.FileRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.data.entity.Document2;
import app.data.entity.Image2;
import app.data.entity.MyFile;
import app.search.DisplayItem;
import finder.SearchTask;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.Unit;

/** The in-app search through the repositories: scans by title and page text, my files by name and PDF text. */
@RunWith(RobolectricTestRunner.class)
public class InternalSearchTest {
    private final DocumentRepository docs = DocumentRepository.getInstance();
    private final FileRepository files = FileRepository.getInstance();

    private static String image(String name) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        return file.getAbsolutePath();
    }

    private MyFile pdf(int folderId, String name, String text, String password) throws Exception {
        File file = files.createFile(name, "pdf");
        SearchPhoneTest.pdf(file, text, null);
        MyFile myFile = files.addFile(folderId, name, file.getAbsolutePath(), null, FileRepository.AddMode.DEFAULT).blockingGet();
        if (password != null) {
            myFile.password = password;
            files.update(myFile).blockingGet();
        }
        return myFile;
    }

    /** What the search reports as matched, as the result list names it; the end is reported once. */
    private List<String> search(String... words) {
        List<String> found = new ArrayList<>();
        int[] ends = {0};
        Single.fromCallable(() -> {
            new SearchTask(new AtomicBoolean(), Arrays.asList(words), (item, matched) -> {
                DisplayItem result = matched ? DisplayItem.of(item) : null;
                if (result != null) {
                    found.add(result.file != null ? "file " + result.file.title
                            : result.image != null ? "page " + (result.index + 1) + " of " + result.document.title
                            : "scan " + result.document.title);
                }
                return Unit.INSTANCE;
            }, () -> ends[0]++).run();
            return true;
        }).subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(1, ends[0]);
        Collections.sort(found);
        return found;
    }

    @Test
    public void findsScansPagesFoldersAndPdfText() throws Exception {
        docs.importImages(-1, "Invoice March", Arrays.asList(image("a.jpg")), DocumentRepository.ImportMode.DEFAULT).blockingGet();
        Document2 receipts = docs.importImages(-1, "Receipts", Arrays.asList(image("b.jpg"), image("c.jpg")),
                DocumentRepository.ImportMode.DEFAULT).blockingGet();
        Image2 page = docs.listImages(receipts.id).blockingGet().get(1);
        page.ocrInfo = "total of the invoice: 12 EUR";
        Single.fromCallable(() -> {
            docs.database.imageDao.update(page);
            return true;
        }).subscribeOn(Schedulers.io()).blockingGet();

        MyFile folder = files.createFolder(FileRepository.ROOT_ID, "Invoices 2026").blockingGet();
        pdf(folder.id, "Scan 7", "Invoice of April", null);
        pdf(FileRepository.ROOT_ID, "Plan", "a plan", null);
        // a PDF with a password is found by its name only
        pdf(FileRepository.ROOT_ID, "Locked", "Invoice of May", "1234");

        assertEquals(Arrays.asList("file Invoices 2026", "file Scan 7", "page 2 of Receipts", "scan Invoice March",
                "scan Receipts"), search("invoice"));
        assertEquals(Arrays.asList("file Scan 7"), search("april", "invoice"));
        assertEquals(Collections.emptyList(), search("unicorn"));
    }
}
