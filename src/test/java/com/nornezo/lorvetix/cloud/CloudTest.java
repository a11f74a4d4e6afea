package com.nornezo.lorvetix.cloud;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.CloudActivity;
import com.nornezo.lorvetix.ads.Ads;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.cloud.signin.CloudFileCache;
import app.ui.FileListAdapter;
import app.cloud.signin.SignInManager;
import cloud.CloudFile;
import standin.CloudDriveServer;

/** The cloud drive screen on the local drive store: sign-in, browse, open, the sync switch, an unreachable drive. */
@RunWith(RobolectricTestRunner.class)
public class CloudTest {
    private ActivityController<CloudActivity> controller;
    private CloudActivity cloud;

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
        GoogleSignIn.refuse = false;
        if (controller != null) controller.pause().stop().destroy();
    }

    private CloudActivity open() {
        controller = Robolectric.buildActivity(CloudActivity.class).setup();
        cloud = controller.get();
        run(500);
        return cloud;
    }

    /** Lets the main looper and the background work go on for about {@code millis}. */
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

    /** Lets the app run until {@code done} holds (5 s at most): the drive answers from other threads. */
    private static void until(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) run(50);
    }

    private List<String> listed() {
        List<String> names = new ArrayList<>();
        for (CloudFile file : cloud.adapter.getItems()) names.add(file.getTitle());
        Collections.sort(names);
        return names;
    }

    private CloudFile item(String name) {
        for (CloudFile file : cloud.adapter.getItems()) if (name.equals(file.getTitle())) return file;
        throw new AssertionError(name + " not listed");
    }

    private void click(int position) {
        cloud.<androidx.recyclerview.widget.RecyclerView>findViewById(R.id.cloud_list)
                .findViewHolderForAdapterPosition(position).itemView.performClick();
        run(500);
    }

    @Test
    public void signedInTheDriveIsBrowsedAndAFileIsOpenedFromTheCache() throws Exception {
        open();
        SignInManager drive = (SignInManager) CloudFileCache.getCurrentTask();
        CloudFile docs = drive.createItem(cloud, null, "Docs");
        File src = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.txt");
        Files.write(src.toPath(), "hello".getBytes());
        drive.importFile(cloud, docs.id, src, "text/plain", "note.txt");
        cloud.reloadFiles();
        run(500);
        assertTrue(((android.widget.TextView) cloud.findViewById(R.id.cloud_status)).getText().toString().contains("user@localhost"));
        until(() -> listed().equals(List.of("Docs")));
        assertEquals(List.of("Docs"), listed());

        click(0);
        assertEquals("Docs", cloud.<androidx.appcompat.widget.Toolbar>findViewById(R.id.cloud_toolbar).getTitle().toString());
        until(() -> listed().equals(List.of("note.txt")));
        assertEquals(List.of("note.txt"), listed());
        CloudFileCache.INSTANCE.removeCache("");
        click(0);
        CloudFile note = item("note.txt");
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertArrayEquals("hello".getBytes(), Files.readAllBytes(new File(CloudFileCache.INSTANCE.getFilePath(note)).toPath()));
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        cloud.<androidx.appcompat.widget.Toolbar>findViewById(R.id.cloud_toolbar).getMenu().performIdentifierAction(R.id.tb, 0);
        run(500);
        until(() -> listed().equals(List.of("Docs")));
        assertEquals(List.of("Docs"), listed());
    }

    @Test
    public void refusedSignInShowsTheSignInButtonUntilItSucceeds() {
        GoogleSignIn.refuse = true;
        open();
        View signIn = cloud.findViewById(R.id.cloud_sign_in);
        assertEquals(View.VISIBLE, signIn.getVisibility());
        assertEquals(cloud.getString(R.string.jy), ((android.widget.TextView) cloud.findViewById(R.id.cloud_status)).getText().toString());

        GoogleSignIn.refuse = false;
        signIn.performClick();
        until(() -> signIn.getVisibility() == View.GONE);
        assertEquals(View.GONE, signIn.getVisibility());
        assertTrue(CloudFileCache.getCurrentTask().isReady());
    }

    @Test
    public void theSyncSwitchSignsOutAndInAgain() throws Exception {
        open();
        ((SignInManager) CloudFileCache.getCurrentTask()).createItem(cloud, null, "Docs");
        androidx.appcompat.widget.SwitchCompat sync = cloud.findViewById(R.id.cloud_sync);
        assertTrue(sync.isChecked());
        sync.setPressed(true);
        sync.performClick();
        until(() -> cloud.findViewById(R.id.cloud_sign_in).getVisibility() == View.VISIBLE);
        assertTrue(!CloudFileCache.getCurrentTask().isReady());
        assertEquals(List.of(), listed());

        sync.setPressed(true);
        sync.performClick();
        until(() -> listed().equals(List.of("Docs")));
        assertTrue(sync.isChecked());
    }

    @Test
    public void anUnreachableDriveIsToldAndNothingIsListed() {
        open();
        ((SignInManager) CloudFileCache.getCurrentTask()).drive = "http://127.0.0.1:9";
        cloud.reloadFiles();
        // the drive's error is told (a late toast of an earlier test's drive task may come before it)
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream().anyMatch(t ->
                ((android.widget.TextView) t.getView()).getText().toString().equals(cloud.getString(R.string.d3))));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream().anyMatch(t ->
                ((android.widget.TextView) t.getView()).getText().toString().equals(cloud.getString(R.string.d3))));
        assertEquals(List.of(), listed());
    }

    /** A row added to the list (a new upload's) takes its place in it: folders first, then the newest files. */
    @Test
    public void anAddedRowTakesItsPlaceInTheList() {
        FileListAdapter list = new FileListAdapter(Robolectric.buildActivity(CloudActivity.class).get());
        list.setItems(Arrays.asList(row("Inbox", true), row("Old", false)));
        CloudFile added = row("New", false);
        added.modifiedTime = 2L;
        list.addItem(added);
        List<String> names = new ArrayList<>();
        for (CloudFile file : list.getItems()) names.add(file.getTitle());
        assertEquals(Arrays.asList("Inbox", "New", "Old"), names);
    }

    private static CloudFile row(String name, boolean folder) {
        return new CloudFile("", name, name, null, null, null, null, null, folder, null, 1L, null);
    }
}
