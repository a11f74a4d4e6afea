package com.nornezo.lorvetix.cloud;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.nornezo.lorvetix.activity.CloudActivity;
import com.nornezo.lorvetix.activity.CloudSourceChooser;
import com.nornezo.lorvetix.activity.SelectScansActivity;
import com.nornezo.lorvetix.ads.Ads;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.cloud.signin.CloudFileCache;
import app.cloud.signin.SignInManager;
import app.data.entity.Document2;
import standin.CloudDriveServer;

/** The drive's upload menu: scans picked in SelectScansActivity go up as a folder each, with their pages. */
@RunWith(RobolectricTestRunner.class)
public class CloudUploadSourceTest {
    private ActivityController<CloudActivity> controller;

    @Before
    public void setUp() throws Exception {
        Ads.freshProcess();
        CloudDriveServer.start();
        CloudDriveServer.clear();
        GoogleSignIn.refuse = false;
        SignInManager drive = (SignInManager) CloudFileCache.getCurrentTask();
        drive.account = null;
        drive.drive = null;
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
    }

    private static void run(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static List<String> stored(String parent) {
        List<String> names = new ArrayList<>();
        for (JSONObject item : CloudDriveServer.list(parent)) names.add(item.optString("name"));
        return names;
    }

    @Test
    public void scansPickedForTheDriveGoUpAsAFolderEachWithTheirPages() throws Exception {
        controller = Robolectric.buildActivity(CloudActivity.class).setup();
        CloudActivity cloud = controller.get();
        run(500);
        File page = new File(cloud.getCacheDir(), "page.jpg");
        try (FileOutputStream out = new FileOutputStream(page)) {
            out.write("jpeg".getBytes());
        }
        Document2 scan = DocumentRepository.getInstance().importImages(-1, "Receipts", Arrays.asList(page.getPath()),
                DocumentRepository.ImportMode.DEFAULT).blockingGet();

        new CloudSourceChooser(cloud).onItemSelected(new MaterialDialog(cloud, MaterialDialog.getDEFAULT_BEHAVIOR()), 0);
        ShadowActivity.IntentForResult pick = shadowOf(cloud).getNextStartedActivityForResult();
        assertEquals(SelectScansActivity.class.getName(), pick.intent.getComponent().getClassName());
        Intent result = new Intent().putStringArrayListExtra("", new ArrayList<>(Arrays.asList(String.valueOf(scan.id))));
        shadowOf(cloud).receiveResult(pick.intent, Activity.RESULT_OK, result);

        for (int i = 0; i < 100 && !stored("").contains("Receipts"); i++) run(50);
        assertEquals(Arrays.asList("Receipts"), stored(""));
        String folderId = CloudDriveServer.list("").get(0).optString("id");
        for (int i = 0; i < 100 && stored(folderId).isEmpty(); i++) run(50);
        assertEquals(1, stored(folderId).size());
        // the job ends by telling its success and listing the folder again
        for (int i = 0; i < 100 && org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == null; i++) run(50);
        run(500);
    }
}
