package com.nornezo.lorvetix.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nornezo.lorvetix.layer.data.core.DocumentDeleteTask;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository.ImportMode;
import com.nornezo.lorvetix.layer.data.core.PageDeleteTask;
import com.nornezo.lorvetix.layer.data.core.ReorderEntriesTask;

import app.data.entity.Document2;
import app.data.entity.Image2;
import events.DocCreatedEvent;
import events.DocRemovedEvent;
import events.DocUpdatedEvent;
import events.ImageRemovedEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScansTest {
    private final DocumentRepository repo = DocumentRepository.getInstance();
    private final Store store = new Store();

    @After
    public void tearDown() {
        store.close();
    }

    private Document2 scan(String name, String... images) throws Exception {
        return repo.importImages(-1, name, Arrays.asList(images), ImportMode.DEFAULT).blockingGet();
    }

    private List<String> titles(int docId) {
        List<String> titles = new ArrayList<>();
        for (Image2 page : repo.listImages(docId).blockingGet()) {
            titles.add(page.title.substring(page.title.indexOf('_') + 1));
        }
        return titles;
    }

    @Test
    public void aScanIsCreatedFromImagesAndListed() throws Exception {
        Document2 doc = scan("Receipts", Store.image("a.jpg"), Store.image("b.jpg"));

        List<Document2> all = repo.observeAllDocs().blockingFirst();
        assertEquals(1, all.size());
        assertEquals("Receipts", all.get(0).title);
        assertEquals(2, all.get(0).count);
        assertEquals(Arrays.asList("a.jpg", "b.jpg"), titles(doc.id));
        assertEquals(repo.listImages(doc.id).blockingGet().get(0).path, all.get(0).thumbnail);
        assertTrue(new File(all.get(0).thumbnail).getParent().equals(repo.getImageDir()));
        assertEquals(doc.id, store.events(DocCreatedEvent.class).get(0).getDoc().id);
    }

    @Test
    public void pagesAreAddedAtTheEndReorderedAndDeleted() throws Exception {
        Document2 doc = scan("Book", Store.image("a.jpg"), Store.image("b.jpg"));
        repo.importImages(doc.id, null, Collections.singletonList(Store.image("c.jpg")), ImportMode.PHOTO).blockingGet();
        assertEquals(Arrays.asList("a.jpg", "b.jpg", "c.jpg"), titles(doc.id));

        ArrayList<Image2> pages = new ArrayList<>(repo.listImages(doc.id).blockingGet());
        Collections.reverse(pages);
        Store.run(new ReorderEntriesTask(repo, pages));
        assertEquals(Arrays.asList("c.jpg", "b.jpg", "a.jpg"), titles(doc.id));
        assertEquals(pages.get(0).path, repo.loadDocument(doc.id).blockingGet().thumbnail);

        Image2 first = pages.get(0);
        Document2 after = Store.run(new PageDeleteTask(repo, doc.id, Collections.singletonList(first)));
        assertEquals(Arrays.asList("b.jpg", "a.jpg"), titles(doc.id));
        assertEquals(2, after.count);
        assertEquals(pages.get(1).path, after.thumbnail);
        assertFalse(new File(first.path).exists());
        assertEquals(first.id, store.events(ImageRemovedEvent.class).get(0).getPictureIds().get(0));
    }

    @Test
    public void aScanIsRenamedAndDeletedWithItsImages() throws Exception {
        Document2 doc = scan("Draft", Store.image("a.jpg"));
        String imagePath = repo.listImages(doc.id).blockingGet().get(0).path;

        doc.title = "Contract";
        repo.updateDocument(doc).blockingGet();
        assertEquals("Contract", repo.loadDocument(doc.id).blockingGet().title);
        assertEquals("Contract", store.events(DocUpdatedEvent.class).get(0).getDoc().title);

        assertTrue(Store.run(new DocumentDeleteTask(repo, doc.id)));
        assertTrue(repo.listDocuments().blockingGet().isEmpty());
        assertTrue(repo.listImages(doc.id).blockingGet().isEmpty());
        assertFalse(new File(imagePath).exists());
        assertEquals(Collections.singletonList(doc.id), store.events(DocRemovedEvent.class).get(0).getRemoved());
        assertFalse(Store.run(new DocumentDeleteTask(repo, doc.id)));
    }

    @Test
    public void scansAreFoundByName() throws Exception {
        scan("Tax 2024", Store.image("a.jpg"));
        scan("Holiday", Store.image("b.jpg"));
        List<Document2> found = repo.search("tax").blockingGet();
        assertEquals(1, found.size());
        assertEquals("Tax 2024", found.get(0).title);
    }
}
