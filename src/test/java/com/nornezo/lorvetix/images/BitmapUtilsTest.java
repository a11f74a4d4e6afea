package com.nornezo.lorvetix.images;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import app.home.BitmapUtils;

/** The picture-to-signature clean-up (BitmapUtils.cropDocumentFromFile, on the OpenCV stand-in). */
@RunWith(RobolectricTestRunner.class)
public class BitmapUtilsTest {
    private static String picture(boolean withInk) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(200, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        if (withInk) {
            for (int y = 50; y < 90; y++) {
                for (int x = 60; x < 140; x++) bitmap.setPixel(x, y, Color.BLACK);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), withInk ? "ink.png" : "blank.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    @Test
    public void inkIsCutOutAlongItsBoundsOnWhite() throws Exception {
        Bitmap signature = BitmapUtils.cropDocumentFromFile(picture(true));
        // the ink's edges, found on the 3x3 gradient, lie within a pixel or two of the drawn rectangle
        assertTrue(signature.getWidth() >= 80 && signature.getWidth() <= 86);
        assertTrue(signature.getHeight() >= 40 && signature.getHeight() <= 46);
        int centre = signature.getPixel(signature.getWidth() / 2, signature.getHeight() / 2);
        assertTrue(Color.red(centre) < 80);
    }

    @Test
    public void aPictureWithoutInkIsRefused() throws Exception {
        String blank = picture(false);
        assertThrows(Exception.class, () -> BitmapUtils.cropDocumentFromFile(blank));
    }

    @Test
    public void sizesBeyondTheLimitsAreReported() {
        assertEquals(null, BitmapUtils.validateSize(100, 100));
        assertTrue(BitmapUtils.validateSize(0, 100) != null);
        assertTrue(BitmapUtils.validateSize(40000, 10) != null);
    }
}
