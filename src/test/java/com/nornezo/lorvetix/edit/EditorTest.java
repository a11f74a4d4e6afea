package com.nornezo.lorvetix.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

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

/** The image editor, opened as the home tab and the image screen open it: rotate and done save the image turned. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    @Test
    public void rotateThenDoneSavesTheImageTurned() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getFilesDir(), "page.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        EditorOptions options = new EditorOptions();
        options.path = image.getPath();
        options.originalPath = image.getPath();
        options.strokeWidth = 6.0F;
        options.color = -16777216;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class)
                .putExtra(EditorActivity.EXTRA_OPTIONS, options);
        EditorActivity screen = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();

        screen.findViewById(R.id.editor_rotate).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        screen.findViewById(R.id.editor_done).performClick();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Bitmap saved = BitmapFactory.decodeFile(image.getPath());
        assertEquals(20, saved.getWidth());
        assertEquals(40, saved.getHeight());
    }
}
