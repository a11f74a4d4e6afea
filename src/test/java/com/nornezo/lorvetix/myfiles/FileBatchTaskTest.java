package com.nornezo.lorvetix.myfiles;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.nornezo.lorvetix.layer.data.core.FileRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.data.entity.MyFile;
import app.home.FileBatchTask;
import com.nornezo.lib.util.MiscUtil;

@RunWith(RobolectricTestRunner.class)
public class FileBatchTaskTest {
    /** The my-files tab checks the file is still there before an action: the action runs, or the missing-file step. */
    @Test
    public void theActionRunsOnlyWhileTheFileIsOnTheDisk() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyFile file = ManageMyFileTest.add(FileRepository.ROOT_ID, "scan", "pdf");
        List<String> ran = new ArrayList<>();
        ArrayList<MyFile> files = new ArrayList<>();
        files.add(file);

        MiscUtil.executeAsync(new FileBatchTask(files, () -> ran.add("missing"), activity, () -> ran.add("action")));
        ManageMyFileTest.runUntil(() -> ran.size() == 1);
        new File(file.path).delete();
        MiscUtil.executeAsync(new FileBatchTask(files, () -> ran.add("missing"), activity, () -> ran.add("action")));
        ManageMyFileTest.runUntil(() -> ran.size() == 2);

        assertEquals(List.of("action", "missing"), ran);
    }
}
