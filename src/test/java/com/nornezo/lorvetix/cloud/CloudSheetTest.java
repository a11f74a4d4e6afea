package com.nornezo.lorvetix.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import adapter.CloudFilesAdapter;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.input.DialogInputExtKt;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.nornezo.lorvetix.AppRunner;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.CloudActivity;
import com.nornezo.lorvetix.activity.MainActivity;
import com.nornezo.lorvetix.activity.SelectCloudFilesActivity;
import com.nornezo.lorvetix.activity.SelectMyFilesActivity;
import com.nornezo.lorvetix.activity.SelectScansActivity;
import com.nornezo.lorvetix.activity.SplashActivity;
import com.nornezo.lorvetix.ads.Ads;
import com.nornezo.lorvetix.layer.data.KV;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;
import com.nornezo.lorvetix.layer.data.core.FileRepository;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.cloud.signin.CloudFileCache;
import app.cloud.signin.SignInManager;
import app.data.entity.Document2;
import app.data.entity.MyFile;
import app.scan.ui.HomeFragment;
import cloud.CloudFile;
import standin.CloudDriveServer;

/**
 * The drive from the app's start (tools, the cloud card) on the local store: the upload chooser, and an item's sheet
 * (DocInfoSheet) saving it to the device, replacing it, renaming, moving and deleting it.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudSheetTest {
    private final AppRunner runner = new AppRunner();
    private CloudActivity cloud;
    private SignInManager drive;

    /** Starts the app (a later start) and opens the drive from the tools tab's cloud card. */
    private void openDrive() throws Exception {
        Ads.freshProcess();
        CloudDriveServer.start();
        CloudDriveServer.clear();
        GoogleSignIn.refuse = false;
        drive = (SignInManager) CloudFileCache.getCurrentTask();
        drive.account = null;
        drive.drive = null;
        KV.putBoolean(SplashActivity.FIRST_START_KEY, false);
        runner.start(500);
        Ads.closeAd(runner.run(2500));
        MainActivity main = (MainActivity) runner.run(500);
        main.getBottomNavigationView().setSelectedItemId(R.id.nav_tools);
        runner.run(500);
        HomeFragment home = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof HomeFragment) home = (HomeFragment) child;
            }
            if (f instanceof HomeFragment) home = (HomeFragment) f;
        }
        home.binding.pdfCard.performClick();
        cloud = (CloudActivity) runner.run(500);
        until(drive::isReady);
    }

    /** The database is read off the main thread, as the app reads it. */
    private static <T> T io(java.util.concurrent.Callable<T> read) {
        return io.reactivex.rxjava3.core.Single.fromCallable(read).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).blockingGet();
    }

    private void until(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) runner.run(50);
        assertTrue(done.getAsBoolean());
    }

    private static List<String> stored(String parent) {
        List<String> names = new ArrayList<>();
        for (JSONObject item : CloudDriveServer.list(parent)) names.add(item.optString("name"));
        Collections.sort(names);
        return names;
    }

    private static String storedId(String parent, String name) {
        for (JSONObject item : CloudDriveServer.list(parent)) if (name.equals(item.optString("name"))) return item.optString("id");
        throw new AssertionError(name + " not stored");
    }

    private RecyclerView rows() {
        RecyclerView list = cloud.findViewById(R.id.cloud_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private int position(String name) {
        cloud.reloadFiles();
        until(() -> cloud.adapter.getItems().stream().anyMatch(f -> name.equals(f.getTitle())));
        for (int i = 0; i < cloud.adapter.getItems().size(); i++) if (name.equals(cloud.adapter.getItems().get(i).getTitle())) return i;
        throw new AssertionError(name);
    }

    /** The dialog of that type shown last and still showing (the loading HUD may show later than it). */
    private static <T extends android.app.Dialog> T shown(Class<T> type) {
        List<android.app.Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
        Collections.reverse(dialogs);
        for (android.app.Dialog dialog : dialogs) if (type.isInstance(dialog) && dialog.isShowing()) return type.cast(dialog);
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Opens the item's sheet from its row's info button and presses the sheet's row {@code rowId}. */
    private void sheet(String name, int rowId) {
        int at = position(name);
        rows().findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.a8q).performClick();
        runner.run(100);
        shown(app.dialog.DocInfoSheet.class).findViewById(rowId).performClick();
        runner.run(100);
    }

    /** Picks entry {@code which} of the icon list dialog shown last (the choosers). */
    private void choose(int which) {
        RecyclerView options = shown(MaterialDialog.class).findViewById(R.id.a9m);
        options.measure(0, 0);
        options.layout(0, 0, 1000, 1000);
        options.findViewHolderForAdapterPosition(which).itemView.performClick();
        runner.run(300);
    }

    private void positive() {
        DialogActionExtKt.getActionButton(shown(MaterialDialog.class), WhichButton.POSITIVE).performClick();
        runner.run(300);
    }

    /** The picker the app opened hands back the my-files folder (its extras share the empty key: it picks files). */
    private void pickedFolder(int folderId) {
        Activity picker = runner.run(300);
        assertEquals(SelectMyFilesActivity.class, picker.getClass());
        picker.setResult(Activity.RESULT_OK, new Intent().putIntegerArrayListExtra("", new ArrayList<>(List.of(folderId))));
        picker.finish();
        runner.run(300);
    }

    /** Ticks the scan in the scans picker the app opened and confirms. */
    private void pickScan(String title) {
        SelectScansActivity picker = (SelectScansActivity) runner.run(500);
        until(() -> !picker.scans.isEmpty());
        RecyclerView list = picker.findViewById(R.id.select_scans_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < picker.scans.size(); i++) {
            if (picker.scans.get(i).title.equals(title)) list.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        picker.findViewById(R.id.select_scans_done).performClick();
        runner.run(300);
    }

    /** Opens the my-files chooser from the toolbar's upload item and ticks the first file in the picker it opens. */
    private SelectMyFilesActivity tickFirstMyFile() {
        cloud.<androidx.appcompat.widget.Toolbar>findViewById(R.id.cloud_toolbar).getMenu().performIdentifierAction(R.id.sg, 0);
        runner.run(100);
        choose(1);
        SelectMyFilesActivity picker = (SelectMyFilesActivity) runner.run(500);
        until(() -> !picker.adapter.items.isEmpty());
        RecyclerView list = picker.findViewById(R.id.a9e);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return picker;
    }

    private File file(String name, byte[] bytes) throws Exception {
        File file = new File(cloud.getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    private File pdf(String name, int pages) throws Exception {
        File file = new File(cloud.getCacheDir(), name);
        try (PDDocument doc = new PDDocument()) {
            for (int i = 0; i < pages; i++) doc.addPage(new PDPage());
            doc.save(file);
        }
        return file;
    }

    @Test
    public void aScanAndAMyFilesPdfAreUploadedIntoAFolderThroughTheChooser() throws Exception {
        openDrive();
        drive.createItem(cloud, null, "Inbox");
        Document2 scan = DocumentRepository.getInstance().importImages(-1, "Receipts",
                List.of(file("page.jpg", "jpeg".getBytes()).getPath()), DocumentRepository.ImportMode.DEFAULT).blockingGet();
        File report = FileRepository.getInstance().createFile("Report", "pdf");
        Files.write(report.toPath(), "%PDF".getBytes());
        FileRepository.getInstance().addFile(FileRepository.ROOT_ID, "Report", report.getPath(), null, FileRepository.AddMode.DEFAULT).blockingGet();
        int inboxRow = position("Inbox");
        rows().findViewHolderForAdapterPosition(inboxRow).itemView.performClick();
        runner.run(500);
        String inbox = storedId("", "Inbox");

        cloud.findViewById(R.id.cloud_empty).performClick(); // the empty folder's upload (ClickHandler kind 0)
        runner.run(100);
        choose(0);
        pickScan("Receipts");
        until(() -> stored(inbox).contains("Receipts")); // its pages go only as picked pages (hidden keys: README)

        SelectMyFilesActivity picker = tickFirstMyFile();
        picker.findViewById(R.id.select_my_files_done).performClick();
        until(() -> stored(inbox).equals(List.of("Receipts", "Report")));
        assertEquals("%PDF", new String(CloudDriveServer.content(storedId(inbox, "Report"))));
        assertEquals(scan.id, DocumentRepository.getInstance().listDocuments().blockingGet().get(0).id);
    }

    /** An upload that the drive fails (its session ended while the scan was picked) is told. */
    @Test
    public void anUploadThatTheDriveFailsIsTold() throws Exception {
        openDrive();
        DocumentRepository.getInstance().importImages(-1, "Receipts",
                List.of(file("page.jpg", "jpeg".getBytes()).getPath()), DocumentRepository.ImportMode.DEFAULT).blockingGet();
        cloud.findViewById(R.id.cloud_empty).performClick();
        runner.run(100);
        choose(0);
        drive.drive = null;
        pickScan("Receipts");
        until(() -> ShadowToast.getLatestToast() != null);
        assertEquals(cloud.getString(R.string.cloud_action_failed), ((android.widget.TextView) ShadowToast.getLatestToast().getView()).getText().toString());

        // and so is a my-files PDF's
        ShadowToast.reset();
        File report = FileRepository.getInstance().createFile("Report", "pdf");
        Files.write(report.toPath(), "%PDF".getBytes());
        FileRepository.getInstance().addFile(FileRepository.ROOT_ID, "Report", report.getPath(), null, FileRepository.AddMode.DEFAULT).blockingGet();
        SelectMyFilesActivity picker = tickFirstMyFile();
        drive.drive = null;
        picker.findViewById(R.id.select_my_files_done).performClick();
        until(() -> ShadowToast.getLatestToast() != null);
        assertEquals(cloud.getString(R.string.cloud_action_failed), ((android.widget.TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void aDriveFolderBecomesAScanOfItsPdfsPagesAndItsPdfIsSavedToMyFiles() throws Exception {
        openDrive();
        CloudFile folder = drive.createItem(cloud, null, "Receipts");
        drive.importFile(cloud, folder.id, pdf("Receipt.pdf", 2), "application/pdf", "Receipt.pdf");
        MyFile bills = FileRepository.getInstance().createFolder(FileRepository.ROOT_ID, "Bills").blockingGet();

        sheet("Receipts", R.id.zd);
        choose(0);
        until(() -> DocumentRepository.getInstance().listDocuments().blockingGet().stream()
                .anyMatch(d -> d.title.equals("Receipts") && io(() -> DocumentRepository.getInstance().getPages(d.id)).size() == 2));

        int receiptsRow = position("Receipts");
        rows().findViewHolderForAdapterPosition(receiptsRow).itemView.performClick();
        runner.run(300);
        sheet("Receipt.pdf", R.id.zd);
        choose(1);
        pickedFolder(bills.id);
        until(() -> io(() -> FileRepository.getInstance().getChildren(bills.id)).size() == 1);
        MyFile saved = io(() -> FileRepository.getInstance().getChildren(bills.id)).get(0);
        assertEquals("Receipt", saved.title);
        assertTrue(new File(saved.path).length() > 0);
        assertTrue(CloudFileCache.INSTANCE.getFilePath(cloud.adapter.getItems().get(0)).endsWith("/Receipt.pdf"));
    }

    @Test
    public void theSheetRenamesMovesReplacesAMyFileWithAndDeletesAnItem() throws Exception {
        openDrive();
        drive.createItem(cloud, null, "Archive");
        drive.createItem(cloud, null, "Old");
        CloudFile notes = drive.importFile(cloud, null, file("Notes.pdf", "%PDF-new".getBytes()), "application/pdf", "Notes.pdf");
        File old = FileRepository.getInstance().createFile("Notes", "pdf");
        Files.write(old.toPath(), "%PDF-old".getBytes());
        MyFile mine = FileRepository.getInstance().addFile(FileRepository.ROOT_ID, "Notes", old.getPath(), null,
                FileRepository.AddMode.DEFAULT).blockingGet();

        sheet("Old", R.id.a0g);
        DialogInputExtKt.getInputField(shown(MaterialDialog.class)).setText("Letters");
        positive();
        until(() -> stored("").equals(List.of("Archive", "Letters", "Notes.pdf")));

        sheet("Letters", R.id.a08);
        SelectCloudFilesActivity target = (SelectCloudFilesActivity) runner.run(500);
        RecyclerView folders = target.findViewById(R.id.select_cloud_list);
        until(() -> folders.getAdapter().getItemCount() > 0);
        folders.measure(0, 0);
        folders.layout(0, 0, 1080, 1920);
        View check = folders.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.gr);
        check.setPressed(true); // CloudFileCheckListener takes a pressed box only
        check.performClick();
        target.findViewById(R.id.select_cloud_confirm).performClick();
        String archive = storedId("", "Archive");
        until(() -> stored(archive).equals(List.of("Letters")));

        sheet("Notes.pdf", R.id.a0h);
        choose(1);
        pickedFolder(mine.id);
        until(() -> io(() -> FileRepository.getInstance().findById(mine.id) == null));
        MyFile replaced = io(() -> FileRepository.getInstance().getChildren(FileRepository.ROOT_ID)).stream()
                .filter(f -> f.title.equals("Notes")).findFirst().get();
        assertEquals("%PDF-new", new String(Files.readAllBytes(new File(replaced.path).toPath())));

        CloudFile memo = drive.importFile(cloud, archive, file("Memo.txt", "memo".getBytes()), "text/plain", "Memo.txt");
        assertTrue(new File(CloudFileCache.INSTANCE.getFilePath(memo)).exists());
        sheet("Archive", R.id.zn);
        positive();
        until(() -> stored("").equals(List.of("Notes.pdf")));
        // the folder's local copies went with it
        assertFalse(new File(CloudFileCache.INSTANCE.getFilePath(memo)).exists());
        until(() -> cloud.adapter.getItems().size() == 1);
        assertEquals(notes.id, cloud.adapter.getItems().get(0).id);
    }

    @Test
    public void theMovePickerOpensAFolderAndHandsBackTheOpenOne() throws Exception {
        openDrive();
        CloudFile archive = drive.createItem(cloud, null, "Archive");
        drive.createItem(cloud, archive.id, "2025");
        drive.createItem(cloud, null, "Old");

        sheet("Old", R.id.a08);
        SelectCloudFilesActivity target = (SelectCloudFilesActivity) runner.run(500);
        RecyclerView folders = target.findViewById(R.id.select_cloud_list);
        CloudFilesAdapter listed = (CloudFilesAdapter) folders.getAdapter();
        until(() -> listed.getItemCount() == 2);
        folders.measure(0, 0);
        folders.layout(0, 0, 1080, 1920);
        int at = listed.getItems().get(0).getTitle().equals("Archive") ? 0 : 1;
        folders.findViewHolderForAdapterPosition(at).itemView.performClick();
        until(() -> listed.getItemCount() == 1 && listed.getItems().get(0).getTitle().equals("2025"));
        target.findViewById(R.id.select_cloud_confirm).performClick();
        until(() -> stored(archive.id).equals(List.of("2025", "Old")));
    }

    @Test
    public void aSyncedScanChangedOnTheDeviceIsUpdatedOnTheDrive() throws Exception {
        openDrive();
        DocumentRepository scans = DocumentRepository.getInstance();
        Document2 scan = scans.importImages(-1, "Receipts", List.of(file("a.jpg", "a".getBytes()).getPath()),
                DocumentRepository.ImportMode.DEFAULT).blockingGet();
        CloudFile synced = drive.createItem(cloud, null, "Receipts");
        drive.importFile(cloud, synced.id, new File(io(() -> scans.getPages(scan.id)).get(0).path), "image/jpeg", "a.jpg");
        scans.importImages(scan.id, "", List.of(file("b.jpg", "b".getBytes()).getPath()), DocumentRepository.ImportMode.DEFAULT).blockingGet();

        sheet("Receipts", R.id.zl);
        choose(0);
        pickScan("Receipts");
        positive();
        until(() -> stored("").equals(List.of("Receipts")) && stored(storedId("", "Receipts")).size() == 2);
        until(() -> ShadowToast.getLatestToast() != null); // the task's last step: its result told
        assertFalse(storedId("", "Receipts").equals(synced.id));
    }

    @Test
    public void aPictureSavedToMyFilesAsksForANameAndRefusesAnEmptyOne() throws Exception {
        openDrive();
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        File png = new File(cloud.getCacheDir(), "Photo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        drive.importFile(cloud, null, png, "image/png", "Photo.png");
        MyFile album = FileRepository.getInstance().createFolder(FileRepository.ROOT_ID, "Album").blockingGet();

        sheet("Photo.png", R.id.zd);
        choose(1);
        pickedFolder(album.id);
        until(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.aht) != null));
        MaterialDialog prompt = shown(MaterialDialog.class);
        positive();
        assertEquals(cloud.getString(R.string.input_empty_tip), ((android.widget.TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertTrue(prompt.isShowing());
        assertTrue(io(() -> FileRepository.getInstance().getChildren(album.id)).isEmpty());

        prompt.<EditText>findViewById(R.id.et_input).setText("Beach");
        positive();
        until(() -> io(() -> FileRepository.getInstance().getChildren(album.id)).size() == 1);
        assertEquals("Beach", io(() -> FileRepository.getInstance().getChildren(album.id)).get(0).title);
    }
}
