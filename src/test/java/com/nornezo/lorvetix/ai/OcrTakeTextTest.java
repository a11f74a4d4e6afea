package com.nornezo.lorvetix.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.ai.ui.AiScanCropActivity;
import com.nornezo.lorvetix.ai.ui.OcrTakeTextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import standin.OcrServer;

/** The AI screens' text input: photo, crop, the OCR request to the stand-in server, the texts handed back. */
@RunWith(RobolectricTestRunner.class)
public class OcrTakeTextTest {
    private static OcrTakeTextActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OcrTakeTextActivity.class);
        return Robolectric.buildActivity(OcrTakeTextActivity.class, intent).setup().get();
    }

    private static void runUntil(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Test
    public void aPhotoIsCroppedAndSentToTheOcrServerWhichRefusesTheHiddenRequest() throws Exception {
        OcrServer.start(RuntimeEnvironment.getApplication());
        int before = OcrServer.requests.get();
        OcrTakeTextActivity screen = open();

        // the camera's photo is written to a file and goes to the crop screen
        screen.binding.cameraPanel.captureButton.performClick();
        ShadowActivity shadow = shadowOf(screen);
        runUntil(() -> shadow.peekNextStartedActivityForResult() != null);
        Intent cropIntent = shadow.getNextStartedActivityForResult().intent;
        assertEquals(AiScanCropActivity.class.getName(), cropIntent.getComponent().getClassName());
        String photo = cropIntent.getStringExtra("");
        assertTrue(new File(photo).length() > 0);

        // the crop screen loads it with its whole bounds as the crop, done saves the crop over it and hands it back
        AiScanCropActivity crop = Robolectric.buildActivity(AiScanCropActivity.class, cropIntent).setup().get();
        runUntil(() -> !crop.cropPoints.isEmpty());
        assertEquals(4, crop.cropPoints.size());
        crop.binding.toolbar.getMenu().findItem(R.id.sl).getActionView().performClick();
        runUntil(crop::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Intent result = shadowOf(crop).getResultIntent();
        assertEquals(photo, result.getStringExtra(""));

        // back on the take-text screen: the photo is scanned; the request's fields share one hidden name, so the
        // server refuses it and the error dialog's OK closes the screen
        shadow.receiveResult(cropIntent, Activity.RESULT_OK, result);
        assertEquals(View.VISIBLE, screen.binding.scanPanel.rootLayout.getVisibility());
        runUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(before + 1, OcrServer.requests.get());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        DialogActionExtKt.getActionButton((MaterialDialog) dialog, WhichButton.POSITIVE).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void doneHandsTheTextsLeftBackAndNoTextShowsTheEmptyState() {
        OcrTakeTextActivity screen = open();
        screen.showResults(Arrays.asList());
        assertEquals(View.VISIBLE, screen.binding.resultPanel.emptyLayout.getVisibility());

        screen.showResults(Arrays.asList("first block\n", "second block\n"));
        RecyclerView list = screen.binding.resultPanel.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // a row's remove action drops that text
        list.getChildAt(0).findViewById(R.id.ai9).performClick();
        screen.binding.resultPanel.secondActionText.performClick();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("second block\n", shadowOf(screen).getResultIntent().getStringExtra(""));
    }

    @Test
    public void aGalleryPhotoIsCroppedAndSavedLikeTheCamerasPhoto() throws Exception {
        OcrTakeTextActivity screen = open();
        File picked = new File(screen.getCacheDir(), "gallery.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        screen.binding.cameraPanel.galleryButton.performClick();
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        Intent cropIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertTrue(new File(cropIntent.getStringExtra("")).isFile());
        AiScanCropActivity crop = Robolectric.buildActivity(AiScanCropActivity.class, cropIntent).setup().get();
        runUntil(() -> !crop.cropPoints.isEmpty());
        crop.binding.toolbar.getMenu().findItem(R.id.sl).getActionView().performClick();
        runUntil(crop::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
    }
}
