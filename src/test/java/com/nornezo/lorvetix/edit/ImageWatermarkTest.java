package com.nornezo.lorvetix.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.nornezo.lorvetix.activity.image.watermark.WatermarkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** A scan page's watermark: the text repeated over the picture is written over its file. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageWatermarkTest {
    @Test
    public void aRepeatedTextIsWrittenOverThePicture() throws Exception {
        File page = new File(RuntimeEnvironment.getApplication().getFilesDir(), "page.png");
        Bitmap white = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        white.eraseColor(0xffffffff);
        try (FileOutputStream out = new FileOutputStream(page)) {
            white.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // as the scans sheet's WatermarkTask launches it
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WatermarkActivity.launch(host, page.getPath(), 3333);
        Intent intent = shadowOf(host).getNextStartedActivity();
        WatermarkActivity screen = Robolectric.buildActivity(WatermarkActivity.class, intent).setup().get();

        screen.binding.textInput.setText("DRAFT");
        screen.binding.save.performClick();
        EditPagesTest.runUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Bitmap saved = BitmapFactory.decodeFile(page.getPath());
        int marked = 0;
        for (int y = 0; y < saved.getHeight(); y += 4) {
            for (int x = 0; x < saved.getWidth(); x += 4) {
                marked += (saved.getPixel(x, y) & 0xffffff) != 0xffffff ? 1 : 0;
            }
        }
        assertNotEquals(0, marked);
    }
}
