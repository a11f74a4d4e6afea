package com.nornezo.lorvetix.tabs;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.layer.data.core.FileRepository;

import app.data.entity.MyFile;
import app.scan.ui.MyFileFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** The my-files tab shows the root folder's items and opens a folder to its children. */
@RunWith(RobolectricTestRunner.class)
public class MyFilesTabTest {

    @Test
    public void myFilesShowsTheRootAndOpensAFolder() {
        Tabs tabs = new Tabs();
        FileRepository repo = FileRepository.getInstance();
        MyFile work = repo.createFolder(FileRepository.ROOT_ID, "Work").blockingGet();
        repo.createFolder(work.id, "Taxes").blockingGet();

        MyFileFragment files = tabs.host(new MyFileFragment());
        RecyclerView list = files.requireView().findViewById(R.id.a9f);
        assertEquals(Collections.singletonList("Work"), Tabs.rowTexts(list, R.id.am8));

        // a folder made at the root while it is shown (MyFileCreatedEvent) joins the list
        repo.createFolder(FileRepository.ROOT_ID, "Home").blockingGet();
        tabs.runner.run(500);
        assertEquals(2, list.getChildCount());

        int row = Tabs.rowTexts(list, R.id.am8).indexOf("Work");
        list.getChildAt(row).performClick();
        tabs.runner.run(500);
        assertEquals(Arrays.asList("Taxes"), Tabs.rowTexts(list, R.id.am8));
        assertEquals(work.id, files.getCurrentFolderId());
    }
}
