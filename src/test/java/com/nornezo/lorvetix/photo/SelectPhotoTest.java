package com.nornezo.lorvetix.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.otaliastudios.cameraview.controls.Flash;

import com.nornezo.lorvetix.activity.TakeOnePhotoActivity;
import com.nornezo.lorvetix.activity.TakeOnePhotoCallback;
import com.nornezo.lorvetix.photoselector.SelectPhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import photopick.ListItem;

/** The photo picker, started as the scans tab starts it (PickContract with a PickRequest). */
@RunWith(RobolectricTestRunner.class)
public class SelectPhotoTest {
    private final File gallery = RuntimeEnvironment.getApplication().getCacheDir();
    private final List<Uri> handedBack = new ArrayList<>();
    private final SelectPhotoActivity.PickContract contract = new SelectPhotoActivity.PickContract();

    private SelectPhotoActivity open() {
        SelectPhotoActivity.PickRequest request = new SelectPhotoActivity.PickRequest();
        request.setOptions(new SelectPhotoActivity.Options());
        request.setCallback(result -> handedBack.addAll((List<Uri>) result));
        Intent intent = contract.createIntent(RuntimeEnvironment.getApplication(), request);
        return Robolectric.buildActivity(SelectPhotoActivity.class, intent).setup().get();
    }

    private File photo(String name) throws Exception {
        File file = new File(gallery, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The gallery card opens the system photo picker, which hands back the photo chosen. */
    private void pickFromGallery(SelectPhotoActivity screen, File file) {
        screen.binding.firstCard.performClick();
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void twoPickedPhotosAreListedAndHandedBack() throws Exception {
        SelectPhotoActivity screen = open();
        assertFalse(screen.binding.confirmButton.isEnabled());
        File first = photo("first.jpg");
        File second = photo("second.jpg");
        pickFromGallery(screen, first);
        pickFromGallery(screen, second);
        assertEquals(2, screen.binding.recyclerView.getAdapter().getItemCount());
        assertEquals("Done (2)", screen.binding.confirmButton.getText().toString());

        screen.binding.confirmButton.performClick();
        assertTrue(screen.isFinishing());
        contract.parseResult(shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals(List.of(Uri.fromFile(first), Uri.fromFile(second)), handedBack);
    }

    @Test
    public void aPhotoOverTwentyMegabytesIsNotAdded() throws Exception {
        SelectPhotoActivity screen = open();
        File big = new File(gallery, "big.jpg");
        try (RandomAccessFile file = new RandomAccessFile(big, "rw")) {
            file.setLength(21L * 1024 * 1024);
        }
        pickFromGallery(screen, big);
        assertEquals(0, screen.adapter.items.size());
        TextView toast = (TextView) ShadowToast.getLatestToast().getView();
        assertEquals(screen.getString(com.nornezo.lorvetix.R.string.kv), toast.getText().toString());
    }

    @Test
    public void theCameraAsksForItsPermissionThenItsPhotoIsAdded() throws Exception {
        SelectPhotoActivity screen = open();
        screen.binding.secondCard.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        new ListItem(screen).onGranted();
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(TakeOnePhotoActivity.class.getName(), asked.getComponent().getClassName());
        TakeOnePhotoActivity camera = Robolectric.buildActivity(TakeOnePhotoActivity.class, asked).setup().get();
        new TakeOnePhotoCallback(camera).onGranted();
        camera.binding.imCapture.performClick();
        for (int i = 0; i < 500 && !camera.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, screen.adapter.items.size());
        assertTrue(new File(screen.adapter.items.get(0).uri.getPath()).isFile());
    }

    /** The camera as the photo picker's camera card opens it (its own permission asked, not granted yet). */
    private TakeOnePhotoActivity openCamera() {
        SelectPhotoActivity screen = open();
        screen.binding.secondCard.performClick();
        new ListItem(screen).onGranted();
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        TakeOnePhotoActivity camera = Robolectric.buildActivity(TakeOnePhotoActivity.class, asked).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return camera;
    }

    @Test
    public void theCamerasZoomAndFlashAreSetUpOnceItsPermissionIsGranted() {
        TakeOnePhotoActivity camera = openCamera();
        assertFalse(camera.binding.imFlash.hasOnClickListeners());

        // the permission's name is a hidden (empty) string, so the system never grants it: granted by hand
        new TakeOnePhotoCallback(camera).onGranted();
        camera.binding.ryZoom.setProgress(50);
        shadowOf(camera.binding.ryZoom).getOnSeekBarChangeListener().onProgressChanged(camera.binding.ryZoom, 50, true);
        assertEquals(0.5f, camera.binding.camera.getZoom(), 0.001f);

        camera.binding.imFlash.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView choices = lastDialog().findViewById(com.nornezo.lorvetix.R.id.a9m);
        choices.measure(0, 0);
        choices.layout(0, 0, 600, 800);
        choices.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(Flash.TORCH, camera.binding.camera.getFlash());
    }

    private static android.app.Dialog lastDialog() {
        List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        return shown.get(shown.size() - 1);
    }

    @Test
    public void aRefusedCameraPermissionSaysItIsNeededAndSetsNothingUp() {
        TakeOnePhotoActivity camera = openCamera();
        AlertDialog rationale = (AlertDialog) lastDialog();
        rationale.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        android.app.AlertDialog notice = (android.app.AlertDialog) lastDialog();
        assertTrue(notice.isShowing());
        assertFalse(camera.binding.imCapture.hasOnClickListeners());
    }
}
