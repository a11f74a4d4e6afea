package com.nornezo.lorvetix.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.ManageDocActivity;
import com.nornezo.lorvetix.activity.ManageDocTouchCallback;
import com.nornezo.lorvetix.layer.data.KV;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;
import com.nornezo.lorvetix.lock.PatternLockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.data.entity.Document2;

/** The manage screen (ManageDocActivity): pick scans, delete, merge, rename, arrange; locked scans ask for the lock. */
@RunWith(RobolectricTestRunner.class)
public class ManageDocTest {
    private final File gallery = RuntimeEnvironment.getApplication().getCacheDir();
    private final DocumentRepository repository = DocumentRepository.getInstance();

    private Document2 scan(String title, String... pages) throws Exception {
        List<String> paths = new ArrayList<>();
        for (String page : pages) {
            paths.add(ScanScreens.photo(gallery, page, Color.GRAY, 20, 20).getPath());
        }
        return repository.importImages(-1, title, paths, DocumentRepository.ImportMode.COPY).blockingGet();
    }

    /** Opened from a scan's menu on the scans list: that scan comes picked. */
    private static ManageDocActivity open(Document2 picked, int count) {
        ManageDocActivity screen = ScanScreens.open(ManageDocActivity.class, new Intent().putExtra("", picked.id));
        ScanScreens.runUntil(() -> screen.adapter.items.size() == count);
        return screen;
    }

    private static void pick(ManageDocActivity screen, Document2 doc) {
        RecyclerView list = screen.binding.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(screen.adapter.items.indexOf(doc)).itemView.performClick();
    }

    private static void press(ManageDocActivity screen, int item) {
        screen.binding.bottomNavigation.setSelectedItemId(item);
    }

    private static void confirm() {
        ScanScreens.runUntil(() -> ScanScreens.latestDialog() != null);
        DialogActionExtKt.getActionButton((MaterialDialog) ScanScreens.latestDialog(), WhichButton.POSITIVE).performClick();
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (Document2 doc : repository.queryDocuments().blockingGet()) {
            titles.add(doc.title);
        }
        return titles;
    }

    @Test
    public void thePickedScansAreDeletedOnceConfirmed() throws Exception {
        Document2 a = scan("A", "a.jpg"), b = scan("B", "b.jpg");
        scan("C", "c.jpg");
        ManageDocActivity screen = open(a, 3);
        pick(screen, b);
        assertEquals(screen.getString(R.string.a3i, 2), screen.binding.toolbar.getTitle().toString());

        press(screen, R.id.rp);
        confirm();

        ScanScreens.runUntil(() -> screen.adapter.items.size() == 1);
        assertEquals(Arrays.asList("C"), titles());
    }

    @Test
    public void thePickedScansAreMergedIntoOneWithAllTheirPages() throws Exception {
        Document2 a = scan("A", "a1.jpg", "a2.jpg"), b = scan("B", "b1.jpg");
        ManageDocActivity screen = open(a, 2);
        pick(screen, b);
        String first = screen.adapter.getSelectedItems().get(0).title;

        press(screen, R.id.s0);

        ScanScreens.runUntil(() -> screen.adapter.items.size() == 1);
        Document2 merged = screen.adapter.items.get(0);
        assertEquals(3, repository.listImages(merged.id).blockingGet().size());
        assertEquals(Arrays.asList(first), titles());
    }

    /** An item of the more sheet that was disabled and is enabled again loses the disabled grey. */
    @Test
    public void aMenuItemEnabledAgainLosesTheDisabledGrey() throws Exception {
        ManageDocActivity screen = open(scan("A", "a.jpg"), 1);
        MenuBuilder menu = new MenuBuilder(screen);
        screen.getMenuInflater().inflate(R.menu.a8, menu);
        MenuItem item = menu.findItem(R.id.t5);

        screen.setMenuItemEnabledState(item, false);
        screen.setMenuItemEnabledState(item, true);
        assertNull(item.getIcon().getColorFilter());
    }

    @Test
    public void theOnePickedScanIsRenamed() throws Exception {
        Document2 a = scan("A", "a.jpg");
        ManageDocActivity screen = open(a, 1);

        press(screen, R.id.ss);
        ScanScreens.answerInput("Invoices");

        ScanScreens.runUntil(() -> titles().contains("Invoices"));
        assertEquals(Arrays.asList("Invoices"), titles());
    }

    @Test
    public void aDraggedScanKeepsItsNewPlace() throws Exception {
        Document2 a = scan("A", "a.jpg");
        scan("B", "b.jpg");
        scan("C", "c.jpg");
        ManageDocActivity screen = open(a, 3);
        RecyclerView list = screen.binding.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        ManageDocTouchCallback drag = new ManageDocTouchCallback(screen);
        List<String> before = titles();

        drag.onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(2));
        drag.clearView(list, list.findViewHolderForAdapterPosition(2));

        List<String> after = Arrays.asList(before.get(2), before.get(1), before.get(0));
        ScanScreens.runUntil(() -> titles().equals(after));
        assertEquals(after, titles());
        assertEquals(after, titlesOf(open(a, 3)));
    }

    private static List<String> titlesOf(ManageDocActivity screen) {
        List<String> titles = new ArrayList<>();
        for (Document2 doc : screen.adapter.items) {
            titles.add(doc.title);
        }
        return titles;
    }

    @Test
    public void aLockedScanIsDeletedOnlyAfterTheLockIsPassed() throws Exception {
        Document2 a = scan("A", "a.jpg");
        a.locked = 1;
        repository.updateDocument(a).blockingGet();
        KV.putInt("app_lock_type", 1);
        ManageDocActivity screen = open(a, 1);

        press(screen, R.id.rp);

        Intent lock = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(PatternLockActivity.class.getName(), lock.getComponent().getClassName());
        assertEquals(1, titles().size());
        shadowOf(screen).receiveResult(lock, Activity.RESULT_OK, new Intent());
        confirm();
        ScanScreens.runUntil(() -> titles().isEmpty());
        assertTrue(titles().isEmpty());
    }

    @Test
    public void aScanIsCopiedFromTheMoreSheet() throws Exception {
        Document2 a = scan("A", "a1.jpg", "a2.jpg");
        ManageDocActivity screen = open(a, 1);

        press(screen, R.id.se);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ui.bottomsheet.MenuBottomSheetDialogFragment sheet =
                (ui.bottomsheet.MenuBottomSheetDialogFragment) screen.getSupportFragmentManager().getFragments().get(0);
        int copy = 0;
        while (sheet.adapter.getItemId(copy) != R.id.ri) copy++;
        sheet.gridView.performItemClick(null, copy, R.id.ri);

        ScanScreens.runUntil(() -> screen.adapter.items.size() == 2);
        assertEquals(Arrays.asList("A", "A"), titles());
        for (Document2 doc : screen.adapter.items) {
            assertEquals(2, repository.listImages(doc.id).blockingGet().size());
        }
    }

    /** The system brings the screen back after it ended the process while the more sheet was open: the sheet closes. */
    @Test
    public void theMoreSheetRestoredWithoutItsProcessCloses() throws Exception {
        Document2 a = scan("A", "a.jpg");
        ManageDocActivity screen = open(a, 1);
        press(screen, R.id.se);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.os.Bundle state = new android.os.Bundle();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(screen, state);

        ManageDocActivity restored = org.robolectric.Robolectric.buildActivity(ManageDocActivity.class, screen.getIntent()).setup(state).get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(restored.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof ui.bottomsheet.MenuBottomSheetDialogFragment));
    }

    @Test
    public void theOnePickedScanIsPinnedOnTop() throws Exception {
        Document2 a = scan("A", "a.jpg");
        scan("B", "b.jpg");
        ManageDocActivity screen = open(a, 2);

        press(screen, R.id.t_);

        ScanScreens.runUntil(() -> repository.loadDocument(a.id).blockingGet().hasTopIndex());
        ScanScreens.runUntil(() -> screen.adapter.items.get(0).id == a.id);
        assertEquals(a.id, screen.adapter.items.get(0).id);
        assertEquals(screen.getString(R.string.pd), screen.binding.bottomNavigation.getMenu().findItem(R.id.t_).getTitle().toString());
    }
}
