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
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.imageselector.FolderItemHolder;
import com.nornezo.lorvetix.imageselector.SelectAllImagesActivity;
import com.nornezo.lorvetix.imageselector.SelectAllImagesFragment;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/** The image selector (SelectAllImagesActivity, opened for request 10001): pick scans' pages, confirm hands them back. */
@RunWith(RobolectricTestRunner.class)
public class ImageSelectorTest {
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

    /** Opens the selector on a one-page scan and picks its page. */
    private static SelectAllImagesActivity openAndPickAPage() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        DocumentRepository.getInstance().importImages(-1, "Receipt", Collections.singletonList(photo.getPath()),
                DocumentRepository.ImportMode.COPY).blockingGet();

        Intent intent = new Intent();
        intent.setClassName("com.nornezo.lorvetix", SelectAllImagesActivity.class.getName());
        SelectAllImagesActivity screen = Robolectric.buildActivity(SelectAllImagesActivity.class, intent).setup().get();
        assertFalse(screen.binding.confirmButton.isEnabled());
        SelectAllImagesFragment scans = (SelectAllImagesFragment) screen.pagerAdapter.getFragment(0);
        runUntil(() -> scans.adapter.getItemCount() == 2);
        assertEquals(2, scans.adapter.getItemCount());

        layOut(scans.binding.recyclerView).getChildAt(1).findViewById(R.id.w5).performClick();
        assertEquals(1, screen.selectedList.selectedItems.size());
        assertTrue(screen.binding.confirmButton.isEnabled());
        return screen;
    }

    private static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void aScanPagePickedIsHandedBack() throws Exception {
        SelectAllImagesActivity screen = openAndPickAPage();
        screen.binding.confirmButton.performClick();
        runUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        // the host reads the answer off the main thread (CreatePdfSettingsActivity: MiscUtil.executeAsync)
        ArrayList<FolderItemHolder> picked = Executors.newSingleThreadExecutor()
                .submit(() -> SelectAllImagesActivity.parseSelectedImages(result)).get();
        assertEquals(1, picked.size());
        assertEquals(screen.selectedList.selectedItems.get(0).album.id, picked.get(0).image.id);
    }

    @Test
    public void aPickRemovedWithTwoQuickTapsIsRemovedOnce() throws Exception {
        SelectAllImagesActivity screen = openAndPickAPage();
        View remove = layOut(screen.binding.recyclerView).getChildAt(0).findViewById(R.id.wc);
        remove.performClick();
        remove.performClick();
        assertEquals(0, screen.selectedList.selectedItems.size());
        assertFalse(screen.binding.confirmButton.isEnabled());
    }

    @Test
    public void confirmWithNothingPickedStays() {
        Intent intent = new Intent();
        intent.setClassName("com.nornezo.lorvetix", SelectAllImagesActivity.class.getName());
        SelectAllImagesActivity screen = Robolectric.buildActivity(SelectAllImagesActivity.class, intent).setup().get();
        screen.binding.confirmButton.setEnabled(true);
        screen.binding.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
    }
}
