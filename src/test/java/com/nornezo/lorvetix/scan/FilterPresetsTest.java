package com.nornezo.lorvetix.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.nornezo.lorvetix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import lorvetix.filter.FilterItem;
import lorvetix.filter.FilterPresets;

@RunWith(RobolectricTestRunner.class)
public class FilterPresetsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static Bitmap page(int color) {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private static FilterItem named(List<FilterItem> items, String title) {
        for (FilterItem item : items) {
            if (item.title.equals(title)) return item;
        }
        throw new AssertionError(title);
    }

    @Test
    public void eachPresetPreviewsThePageThroughItsFiltersAndTheOriginalIsThePageItself() {
        Bitmap source = page(Color.rgb(100, 150, 50));

        List<FilterItem> items = FilterPresets.buildPreviews(context, source);

        assertEquals(8, items.size());
        assertSame(source, named(items, context.getString(R.string.j_)).thumbnail);
        int bright = named(items, context.getString(R.string.j2)).thumbnail.getPixel(4, 4);
        assertTrue(Color.red(bright) > 100 && Color.green(bright) > 150 && Color.blue(bright) > 50);
        int grey = named(items, context.getString(R.string.j8)).thumbnail.getPixel(4, 4);
        assertEquals(Color.red(grey), Color.green(grey));
        assertEquals(Color.green(grey), Color.blue(grey));
    }

    @Test
    public void thePresetsAreBuiltOnceAndReusedForTheNextPage() {
        FilterPresets.buildPreviews(context, page(Color.WHITE));

        List<FilterItem> second = FilterPresets.buildPreviews(context, page(Color.BLACK));

        assertEquals(8, second.size());
        assertEquals(8, FilterPresets.filterPresets.size());
        assertEquals(Color.BLACK, second.get(0).thumbnail.getPixel(0, 0));
    }
}
