package com.nornezo.lorvetix.myfiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.SelectFileActivity;
import com.nornezo.lorvetix.activity.SelectFileLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectFileTest {
    /** A launcher's caller gets the path of a copy of the file chosen in the system picker. */
    @Test
    public void theChosenFileIsCopiedAndItsPathHandedBack() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SelectFileLauncher launcher = new SelectFileLauncher();
        launcher.maxCount = 1;
        launcher.selectedFiles = new String[]{"text/plain"};
        launcher.launch(caller, 7);
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        SelectFileActivity screen = Robolectric.buildActivity(SelectFileActivity.class, intent).setup().get();
        File chosen = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.txt");
        Files.write(chosen.toPath(), "hello".getBytes(StandardCharsets.UTF_8));

        screen.findViewById(R.id.select_file_pick).performClick();
        // the picker's action is a hidden (empty) string (SelectFileClickListener): its request is 2222, its type the caller's
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(2222, asked.requestCode);
        Intent picker = asked.intent;
        assertEquals("text/plain", picker.getType());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(chosen)));
        ManageMyFileTest.runUntil(screen::isFinishing);

        assertTrue(screen.isFinishing());
        List<String> paths = shadowOf(screen).getResultIntent().getStringArrayListExtra("");
        assertEquals(1, paths.size());
        assertEquals("hello", new String(Files.readAllBytes(new File(paths.get(0)).toPath()), StandardCharsets.UTF_8));
    }
}
