package com.nornezo.lorvetix.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import app.curves.CurvesDialogFragment;
import app.editor.EditorOptions;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.image.doodle.EditorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The image editor, opened as the home tab and the image screen open it: rotate and done save the image turned; the
 * curves dialog over it draws its image's histogram.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    @Test
    public void rotateThenDoneSavesTheImageTurned() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getFilesDir(), "page.png");
        EditorActivity screen = Robolectric.buildActivity(EditorActivity.class, editorIntent(image)).setup().get();

        screen.findViewById(R.id.editor_rotate).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        screen.findViewById(R.id.editor_done).performClick();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Bitmap saved = BitmapFactory.decodeFile(image.getPath());
        assertEquals(20, saved.getWidth());
        assertEquals(40, saved.getHeight());
    }

    @Test
    public void theCurvesDialogOverAPageDrawsItsImagesHistogram() throws Exception {
        EditorActivity screen = Robolectric.buildActivity(EditorActivity.class,
                editorIntent(new File(RuntimeEnvironment.getApplication().getFilesDir(), "page.png"))).setup().get();
        CurvesDialogFragment curves = new CurvesDialogFragment();
        curves.sourceBitmap = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        curves.sourceBitmap.eraseColor(0xFFFF0000);
        curves.show(screen.getSupportFragmentManager(), "curves");
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 100 && curves.binding.channel0Check.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(8, curves.channelPixelsB[255]); // red: all eight pixels at 255
        assertEquals(8, curves.channelPixelsC[0]);
        assertEquals(8, curves.channelPixelsA[76]); // luminance of pure red
        assertNotNull(curves.binding.channel0Check.getDrawable()); // the first channel selected
    }

    /** The editor's start, as its callers make it, on a 40x20 image written to {@code image}. */
    private static Intent editorIntent(File image) throws Exception {
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        EditorOptions options = new EditorOptions();
        options.path = image.getPath();
        options.originalPath = image.getPath();
        options.strokeWidth = 6.0F;
        options.color = -16777216;
        return new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class)
                .putExtra(EditorActivity.EXTRA_OPTIONS, options);
    }
}
