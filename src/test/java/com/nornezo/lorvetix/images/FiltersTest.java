package com.nornezo.lorvetix.images;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.image.filter.SelectFiltersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.io.FileOutputStream;

/** The filter screen (SelectFiltersActivity): the catalog's filters with their thumbnails; done hands the pick back. */
@RunWith(RobolectricTestRunner.class)
public class FiltersTest {
    private static SelectFiltersActivity open(String extra) {
        Intent intent = new Intent().putExtra("", extra);
        intent.setClassName("com.nornezo.lorvetix", SelectFiltersActivity.class.getName());
        SelectFiltersActivity screen = Robolectric.buildActivity(SelectFiltersActivity.class, intent).setup().get();
        for (int i = 0; i < 200 && screen.adapter.thumbnails.size() < 7; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return screen;
    }

    @Test
    public void aFilterPickedIsHandedBackByName() throws Exception {
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 40, 40));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SelectFiltersActivity screen = open(file.getPath());
        assertEquals(7, screen.adapter.thumbnails.size());
        assertEquals(240, screen.getPreviewBitmap().getWidth());
        // the luminance filter's thumbnail is grey
        int grey = screen.adapter.thumbnails.get(2).getPixel(10, 10);
        assertEquals(Color.red(grey), Color.green(grey));

        RecyclerView list = screen.findViewById(R.id.select_filters_list);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(1).performClick();
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.rt));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("CONTRAST", shadowOf(screen).getResultIntent().getStringExtra(""));
    }

    @Test
    public void doneWithoutAPickStays() {
        SelectFiltersActivity screen = open(null);
        assertEquals(7, screen.adapter.thumbnails.size());
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.rt));
        assertFalse(screen.isFinishing());
    }
}
