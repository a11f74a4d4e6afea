package com.nornezo.lorvetix.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nornezo.lorvetix.layer.data.core.CreateEntryTask;
import com.nornezo.lorvetix.layer.data.core.DataRepository;
import com.nornezo.lorvetix.layer.data.core.DocumentDeleteAllTask;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;
import com.nornezo.lorvetix.layer.data.core.LoadEntriesTask;
import com.nornezo.lorvetix.layer.data.core.ScanService;

import app.data.entity.Document2;
import app.data.entity.Image2;
import app.data.entity.Remark;
import app.data.entity.Signature;
import events.SignatureRemovedEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.sql.Date;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotesAndSignaturesTest {

    @Test
    public void notesAreAddedToAPageAndListedWithIt() throws Exception {
        DocumentRepository repo = DocumentRepository.getInstance();
        Document2 doc = repo.importImages(-1, "Doc", Arrays.asList(Store.image("a.jpg"), Store.image("b.jpg")),
                DocumentRepository.ImportMode.DEFAULT).blockingGet();
        List<Image2> pages = repo.listImages(doc.id).blockingGet();

        Remark note = Store.run(new CreateEntryTask(repo, doc.id, pages.get(1).id, "check the total"));
        Store.run(new CreateEntryTask(repo, doc.id, pages.get(1).id, "signed"));
        Store.run(new CreateEntryTask(repo, doc.id, pages.get(0).id, "cover"));

        List<Remark> notes = Store.run(new LoadEntriesTask(repo, pages.get(1).id));
        assertEquals(2, notes.size());
        assertEquals(note.id, notes.get(0).id);
        assertEquals("check the total", notes.get(0).text);
        assertEquals("signed", notes.get(1).text);
        assertEquals(doc.id, notes.get(1).docId);
    }

    @Test
    public void signaturesAreSavedListedAndDeletedWithTheirImages() throws Exception {
        Store store = new Store();
        File image = new File(Store.image("sign.png"));
        Signature signature = new Signature(0, null, image.getAbsolutePath(), 0, null, new Date(System.currentTimeMillis()));
        // saved as the signature screen does
        signature.id = Single.fromCallable(() -> (int) ScanService.getInstance().db.signatureDao.insert(signature))
                .subscribeOn(Schedulers.io()).blockingGet();

        DataRepository repository = DataRepository.getInstance();
        List<Signature> listed = (List<Signature>) repository.createTask().blockingFirst();
        assertEquals(Collections.singletonList(signature), listed);
        assertEquals(image.getAbsolutePath(), listed.get(0).path);

        Store.run(new DocumentDeleteAllTask(repository, listed));
        assertTrue(((List<?>) repository.createTask().blockingFirst()).isEmpty());
        assertFalse(image.exists());
        assertEquals(listed, store.events(SignatureRemovedEvent.class).get(0).getRemoved());
        store.close();
    }
}
