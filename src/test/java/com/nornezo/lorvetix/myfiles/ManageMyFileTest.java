package com.nornezo.lorvetix.myfiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.input.DialogInputExtKt;
import com.google.android.gms.measurement.internal.r1_2;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.FileDragCallback;
import com.nornezo.lorvetix.activity.ManageMyFileActivity;
import com.nornezo.lorvetix.layer.data.core.FileRepository;
import com.nornezo.lorvetix.lock.PinLockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import app.data.entity.MyFile;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class ManageMyFileTest {
    private final FileRepository repo = FileRepository.getInstance();

    static MyFile add(int folderId, String name, String extension) throws Exception {
        FileRepository repo = FileRepository.getInstance();
        File file = repo.createFile(name, extension);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (extension.equals("jpg")) {
                Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
                Random random = new Random(1);
                for (int y = 0; y < 200; y++) {
                    for (int x = 0; x < 200; x++) {
                        bitmap.setPixel(x, y, 0xFF000000 | random.nextInt(0xFFFFFF));
                    }
                }
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        }
        return repo.addFile(folderId, name, file.getAbsolutePath(), null, FileRepository.AddMode.DEFAULT).blockingGet();
    }

    static void runUntil(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The text of the last toast (the app's toasts are a text view). */
    static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((android.widget.TextView) toast.getView()).getText().toString();
    }

    private MyFile stored(int id) {
        return Single.fromCallable(() -> java.util.Optional.ofNullable(repo.findById(id))).subscribeOn(Schedulers.io())
                .blockingGet().orElse(null);
    }

    /** Opens the screen as the my-files tab does from a row: the (empty-keyed) id of the file. */
    private static ManageMyFileActivity open(int id) {
        Intent intent = new Intent().putExtra("", id).setClassName("com.nornezo.lorvetix", ManageMyFileActivity.class.getName());
        ManageMyFileActivity screen = Robolectric.buildActivity(ManageMyFileActivity.class, intent).setup().get();
        runUntil(() -> !screen.adapter.items.isEmpty());
        return screen;
    }

    private static void press(ManageMyFileActivity screen, int itemId) {
        screen.binding.bottomBar.findViewById(itemId).performClick();
    }

    private static void answer(WhichButton button, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        if (text != null) {
            DialogInputExtKt.getInputField(dialog).setText(text);
        }
        DialogActionExtKt.getActionButton(dialog, button).performClick();
    }

    @Test
    public void theSelectedFileIsDeletedAfterTheConfirmation() throws Exception {
        MyFile folder = repo.createFolder(FileRepository.ROOT_ID, "Work").blockingGet();
        MyFile keep = add(folder.id, "keep", "pdf");
        MyFile gone = add(folder.id, "gone", "pdf");
        ManageMyFileActivity screen = open(gone.id);
        assertEquals(2, screen.adapter.items.size());
        assertEquals(1, screen.adapter.getSelectedItems().size());

        press(screen, R.id.rp);
        answer(WhichButton.POSITIVE, null);
        runUntil(() -> screen.adapter.items.size() == 1);

        assertEquals(keep.id, screen.adapter.items.get(0).id);
        assertNull(stored(gone.id));
        assertFalse(new File(gone.path).exists());
    }

    @Test
    public void deletingTheLastFileLeavesTheScreen() throws Exception {
        MyFile only = add(repo.createFolder(FileRepository.ROOT_ID, "One").blockingGet().id, "only", "pdf");
        ManageMyFileActivity screen = open(only.id);
        press(screen, R.id.rp);
        answer(WhichButton.POSITIVE, null);
        runUntil(screen::isFinishing);
        assertTrue(screen.isFinishing());
        assertEquals(screen.getString(R.string.az), toastText());
    }

    @Test
    public void theSelectedFileIsRenamed() throws Exception {
        MyFile file = add(FileRepository.ROOT_ID, "draft", "pdf");
        ManageMyFileActivity screen = open(file.id);
        press(screen, R.id.ss);
        answer(WhichButton.POSITIVE, "final");
        assertEquals("final", stored(file.id).title);
        assertEquals("final", screen.adapter.items.get(0).title);
    }

    @Test
    public void aFolderRowBoundAgainForAPdfWithoutAThumbnailShowsThePdfIcon() throws Exception {
        MyFile folder = repo.createFolder(FileRepository.ROOT_ID, "Mixed").blockingGet();
        repo.createFolder(folder.id, "Sub").blockingGet();
        MyFile pdf = add(folder.id, "doc", "pdf");
        ManageMyFileActivity screen = open(pdf.id);
        runUntil(() -> screen.adapter.items.size() == 2);
        int pdfRow = screen.adapter.items.get(0).id == pdf.id ? 0 : 1;
        RecyclerView.ViewHolder row = screen.adapter.createViewHolder(screen.binding.recyclerView, 0);
        screen.adapter.bindViewHolder(row, 1 - pdfRow);
        screen.adapter.bindViewHolder(row, pdfRow);
        ImageView thumbnail = row.itemView.findViewById(R.id.xc);
        assertEquals(R.drawable.kb, shadowOf(thumbnail.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aDraggedFileKeepsItsNewPlace() throws Exception {
        MyFile folder = repo.createFolder(FileRepository.ROOT_ID, "Order").blockingGet();
        add(folder.id, "a", "pdf");
        Thread.sleep(5);
        MyFile b = add(folder.id, "b", "pdf");
        ManageMyFileActivity screen = open(folder.id);
        RecyclerView list = screen.binding.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(b.id, screen.adapter.items.get(0).id);

        FileDragCallback drag = new FileDragCallback(screen);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        drag.onMove(list, first, list.findViewHolderForAdapterPosition(1));
        drag.clearView(list, first);
        runUntil(() -> screen.adapter.items.get(1).id == b.id && stored(b.id).sortIndex == 1L);

        List<String> names = new ArrayList<>();
        for (MyFile file : Single.fromCallable(() -> repo.listChildren(folder.id)).subscribeOn(Schedulers.io()).blockingGet()) {
            names.add(file.title);
        }
        assertEquals(List.of("a", "b"), names);
    }

    @Test
    public void theSelectedFilesAreMailed() throws Exception {
        MyFile file = add(FileRepository.ROOT_ID, "report", "pdf");
        ManageMyFileActivity screen = open(file.id);
        press(screen, R.id.t_);
        runUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(1, mail.getParcelableArrayListExtra("").size());
    }

    @Test
    public void lockedFilesAreUnlocked() throws Exception {
        MyFile file = add(FileRepository.ROOT_ID, "secret", "pdf");
        file.locked = 1;
        repo.update(file).blockingGet();
        ManageMyFileActivity screen = open(file.id);
        press(screen, R.id.se);
        runUntil(() -> stored(file.id).locked == 0);
        assertEquals(0, stored(file.id).locked);
    }

    @Test
    public void lockedFilesAreUnlockedOnlyThroughTheAppLock() throws Exception {
        r1_2.h("1234");
        try {
            MyFile file = add(FileRepository.ROOT_ID, "secret", "pdf");
            file.locked = 1;
            repo.update(file).blockingGet();
            ManageMyFileActivity screen = open(file.id);
            press(screen, R.id.se);
            Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
            assertEquals(PinLockActivity.class.getName(), asked.getComponent().getClassName());
            assertEquals(1, stored(file.id).locked);

            shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent());
            runUntil(() -> stored(file.id).locked == 0);
            assertEquals(0, stored(file.id).locked);
        } finally {
            r1_2.f();
        }
    }

    @Test
    public void imagesAreCompressedAndOtherFilesAreNot() throws Exception {
        MyFile photo = add(FileRepository.ROOT_ID, "photo", "jpg");
        long before = new File(photo.path).length();
        ManageMyFileActivity screen = open(photo.id);
        press(screen, R.id.s0);
        runUntil(() -> new File(photo.path).length() < before && ShadowToast.getLatestToast() != null);
        assertTrue(new File(photo.path).length() < before);
        assertTrue(toastText().startsWith("Compressed"));

        ShadowToast.reset();
        MyFile pdf = add(FileRepository.ROOT_ID, "doc", "pdf");
        ManageMyFileActivity second = open(pdf.id);
        press(second, R.id.s0);
        runUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(second.getString(R.string.a47), toastText());
    }
}
