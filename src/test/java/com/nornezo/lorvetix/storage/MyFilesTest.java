package com.nornezo.lorvetix.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nornezo.lorvetix.layer.data.core.FileRepository;
import com.nornezo.lorvetix.layer.data.core.ItemLoadTask;
import com.nornezo.lorvetix.layer.data.core.LoadFoldersTask;
import com.nornezo.lorvetix.layer.data.core.MarkStateTask;

import app.data.entity.FileType;
import app.data.entity.MyFile;
import events.MyFileCreatedEvent;
import events.MyFileRemovedEvent;
import events.MyFileUpdatedEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyFilesTest {
    private final FileRepository repo = FileRepository.getInstance();
    private final Store store = new Store();

    @After
    public void tearDown() {
        store.close();
    }

    private MyFile pdf(int folderId, String name) throws Exception {
        File file = repo.createFile(name, "pdf");
        new FileOutputStream(file).close();
        return repo.addFile(folderId, name, file.getAbsolutePath(), null, FileRepository.AddMode.DEFAULT).blockingGet();
    }

    private MyFile find(int id) {
        return Store.io(() -> repo.findById(id));
    }

    private List<String> names(int folderId) {
        List<String> names = new ArrayList<>();
        for (MyFile file : Store.run(new LoadFoldersTask(repo, folderId))) {
            names.add(file.title);
        }
        return names;
    }

    @Test
    public void aFolderIsCreatedAndAFileAddedToIt() throws Exception {
        MyFile folder = repo.createFolder(FileRepository.ROOT_ID, "Work").blockingGet();
        MyFile file = pdf(folder.id, "Invoice");

        assertEquals(Collections.singletonList("Work"), names(FileRepository.ROOT_ID));
        assertEquals(Collections.singletonList("Invoice"), names(folder.id));
        assertTrue(find(folder.id).isFolder());
        assertEquals(1, find(folder.id).childCount);
        assertEquals(FileType.PDF, find(file.id).fileType);
        assertEquals(2, store.events(MyFileCreatedEvent.class).size());
    }

    @Test
    public void filesAreMovedRenamedAndPinned() throws Exception {
        MyFile a = repo.createFolder(FileRepository.ROOT_ID, "A").blockingGet();
        MyFile b = repo.createFolder(a.id, "B").blockingGet();
        MyFile file = pdf(FileRepository.ROOT_ID, "Scan");

        // a folder can't be moved into a folder inside it
        Store.run(new ItemLoadTask(repo, new ArrayList<>(Arrays.asList(file.id, a.id)), b.id));
        assertEquals(Collections.singletonList("A"), names(FileRepository.ROOT_ID));
        assertEquals(Arrays.asList("Scan"), names(b.id));
        assertEquals(1, find(b.id).childCount);

        repo.rename(find(file.id), "Passport").blockingGet();
        assertEquals("Passport", find(file.id).title);
        List<MyFileUpdatedEvent> updates = store.events(MyFileUpdatedEvent.class);
        assertEquals("Passport", updates.get(updates.size() - 1).getMyFile().title);

        repo.createFolder(FileRepository.ROOT_ID, "C").blockingGet();
        assertEquals(Arrays.asList("C", "A"), names(FileRepository.ROOT_ID));
        Store.run(new MarkStateTask(repo, find(a.id)));
        assertEquals(Arrays.asList("A", "C"), names(FileRepository.ROOT_ID));
        Store.run(new MarkStateTask(repo, find(a.id)));
        assertFalse(find(a.id).hasTopIndex());
    }

    @Test
    public void deletingAFolderDeletesAllItHolds() throws Exception {
        MyFile a = repo.createFolder(FileRepository.ROOT_ID, "A").blockingGet();
        MyFile b = repo.createFolder(a.id, "B").blockingGet();
        MyFile file = pdf(b.id, "Deep");
        MyFile other = pdf(FileRepository.ROOT_ID, "Other");

        assertTrue(repo.delete(Collections.singletonList(a)).blockingGet());
        assertEquals(Collections.singletonList("Other"), names(FileRepository.ROOT_ID));
        assertFalse(new File(file.path).exists());
        assertTrue(new File(other.path).exists());
        assertEquals(Arrays.asList(file.id, b.id, a.id), store.events(MyFileRemovedEvent.class).get(0).getRemoved());
    }

    @Test
    public void filesAreFoundByName() throws Exception {
        MyFile a = repo.createFolder(FileRepository.ROOT_ID, "Taxes").blockingGet();
        pdf(a.id, "tax 2023");
        pdf(FileRepository.ROOT_ID, "Menu");
        List<String> found = new ArrayList<>();
        for (MyFile file : repo.search("TAX").blockingGet()) {
            found.add(file.title);
        }
        assertEquals(Arrays.asList("tax 2023", "Taxes"), found);
    }
}
