package com.nornezo.lorvetix.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.layer.data.core.DocumentDeleteTask;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository.ImportMode;

import app.data.entity.Document2;
import app.scan.ui.MainFragment;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;

/** The scans tab lists the documents in storage and follows their created, updated and removed events. */
@RunWith(RobolectricTestRunner.class)
public class ScansListTest {

    private static String image(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        return file.getAbsolutePath();
    }

    @Test
    public void theScansListShowsTheStoredScansAndFollowsTheirEvents() throws Exception {
        Tabs tabs = new Tabs();
        DocumentRepository repo = DocumentRepository.getInstance();
        Document2 receipts = repo.importImages(-1, "Receipts", Arrays.asList(image("a.jpg"), image("b.jpg")),
                ImportMode.DEFAULT).blockingGet();

        MainFragment scans = tabs.host(new MainFragment());
        RecyclerView list = scans.requireView().findViewById(R.id.a9e);
        assertEquals(Collections.singletonList("Receipts"), Tabs.rowTexts(list, R.id.am8));
        assertEquals(scans.getString(R.string.a3i, 2), scans.binding.toolbar.getTitle().toString());

        // a new scan (DocCreatedEvent) reloads the list
        repo.importImages(-1, "Letters", Collections.singletonList(image("c.jpg")), ImportMode.DEFAULT).blockingGet();
        tabs.runner.run(500);
        assertEquals(2, list.getChildCount());
        assertEquals(scans.getString(R.string.a3i, 3), scans.binding.toolbar.getTitle().toString());

        // a renamed scan (DocUpdatedEvent) is replaced in its row
        receipts.title = "Invoices";
        repo.updateDocument(receipts).blockingGet();
        tabs.runner.run(500);
        assertTrue(Tabs.rowTexts(list, R.id.am8).contains("Invoices"));

        // a removed scan (DocRemovedEvent) leaves the list
        Observable.create(new DocumentDeleteTask(repo, receipts.id)).subscribeOn(Schedulers.io()).blockingFirst();
        tabs.runner.run(500);
        assertEquals(Collections.singletonList("Letters"), Tabs.rowTexts(list, R.id.am8));
        assertEquals(scans.getString(R.string.a3i, 1), scans.binding.toolbar.getTitle().toString());
    }
}
