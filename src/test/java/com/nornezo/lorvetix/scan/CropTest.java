package com.nornezo.lorvetix.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Looper;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.CropActivity;
import com.nornezo.lorvetix.activity.CropBatchActivity;
import com.nornezo.lorvetix.activity.StartCropActivity;
import com.nornezo.lorvetix.activity.TakeOnePhotoActivity;
import com.nornezo.lorvetix.activity.TakeOnePhotoCallback;
import com.nornezo.lorvetix.layer.data.core.BatchImageFile;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.data.entity.Document2;
import app.data.entity.Image2;

/** The camera (TakeOnePhotoActivity), the crop of one page (StartCropActivity) and the batch crop (CropBatchActivity). */
@RunWith(RobolectricTestRunner.class)
public class CropTest {
    private final File gallery = RuntimeEnvironment.getApplication().getCacheDir();

    private CropBatchActivity openBatch(File... photos) {
        ArrayList<String> paths = new ArrayList<>();
        for (File photo : photos) {
            paths.add(photo.getPath());
        }
        CropBatchActivity screen = ScanScreens.open(CropBatchActivity.class, new Intent().putStringArrayListExtra("", paths));
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static List<Image2> pagesOfNewestScan() {
        List<Document2> scans = DocumentRepository.getInstance().listDocuments().blockingGet();
        Document2 newest = scans.get(0);
        for (Document2 scan : scans) {
            if (scan.id > newest.id) newest = scan;
        }
        return DocumentRepository.getInstance().listImages(newest.id).blockingGet();
    }

    private static Bitmap image(String path) {
        return BitmapFactory.decodeFile(path);
    }

    private static void tapMenu(androidx.appcompat.widget.Toolbar toolbar, int index) {
        MenuItem item = toolbar.getMenu().getItem(index);
        ((MenuBuilder) toolbar.getMenu()).performItemAction(item, 0);
    }

    @Test
    public void aPhotoTakenForAPageIsCroppedAndSavedAsTheScansPage() throws Exception {
        CropBatchActivity batch = openBatch(ScanScreens.photo(gallery, "blurred.jpg", Color.GRAY, 40, 30));

        batch.binding.nav.setSelectedItemId(R.id.st);
        Intent asked = shadowOf(batch).getNextStartedActivityForResult().intent;
        TakeOnePhotoActivity camera = Robolectric.buildActivity(TakeOnePhotoActivity.class, asked).setup().get();
        new TakeOnePhotoCallback(camera).onGranted();
        camera.binding.imCapture.performClick();
        ScanScreens.runUntil(camera::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        shadowOf(batch).receiveResult(asked, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        String photo = ((BatchImageFile) batch.images.get(0)).path;
        assertEquals(DocumentRepository.getInstance().getImageDir(), new File(photo).getParent());

        batch.binding.cropAllButton.performClick();
        ScanScreens.runUntil(batch::isFinishing);

        List<Image2> pages = pagesOfNewestScan();
        assertEquals(1, pages.size());
        Bitmap page = image(pages.get(0).path);
        assertEquals(480, page.getWidth());
        assertEquals(640, page.getHeight());
        assertEquals(Activity.RESULT_OK, shadowOf(batch).getResultCode());
    }

    @Test
    public void movedCropPointsGiveTheStraightenedQuadrilateralWrittenOverThePage() throws Exception {
        File photo = ScanScreens.photo(gallery, "page.jpg", Color.BLUE, 100, 80);
        StartCropActivity screen = ScanScreens.open(StartCropActivity.class, new Intent().putExtra("", photo.getPath()));
        ScanScreens.runUntil(() -> !screen.cropPoints.isEmpty());
        assertEquals(Arrays.asList(new Point(0, 0), new Point(100, 0), new Point(100, 80), new Point(0, 80)), screen.cropPoints);

        screen.binding.cropLayout.cropView.setCropPoints(new Point[]{
                new Point(10, 10), new Point(70, 20), new Point(70, 60), new Point(10, 50)});
        tapMenu(screen.binding.toolbarLayout.toolbar, 1);
        ScanScreens.runUntil(() -> screen.pendingImage != null);
        shadowOf(Looper.getMainLooper()).idle();
        screen.binding.content.saveButton.performClick();
        ScanScreens.runUntil(screen::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Bitmap cropped = image(photo.getPath());
        assertEquals(60, cropped.getWidth());
        assertEquals(40, cropped.getHeight());
    }

    @Test
    public void autoCropPutsBackTheCornersFoundAfterTheyWereMoved() throws Exception {
        File photo = ScanScreens.photo(gallery, "auto.jpg", Color.WHITE, 50, 40);
        StartCropActivity screen = ScanScreens.open(StartCropActivity.class, new Intent().putExtra("", photo.getPath()));
        ScanScreens.runUntil(() -> !screen.cropPoints.isEmpty());
        screen.binding.cropLayout.cropView.setCropPoints(new Point[]{
                new Point(5, 5), new Point(20, 5), new Point(20, 20), new Point(5, 20)});

        screen.binding.cropLayout.nav.setSelectedItemId(R.id.rm);

        assertEquals(new Point(50, 40), screen.binding.cropLayout.cropView.getCropPoints()[2]);
    }

    @Test
    public void aBatchIsCroppedPageByPageWithARotatedPageIntoANewScan() throws Exception {
        CropBatchActivity batch = openBatch(ScanScreens.photo(gallery, "one.jpg", Color.RED, 40, 30),
                ScanScreens.photo(gallery, "two.jpg", Color.GREEN, 20, 60));

        batch.binding.nav.setSelectedItemId(R.id.sw);
        ScanScreens.runUntil(() -> batch.bitmap != null && batch.bitmap.getWidth() == 30);
        batch.binding.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, batch.binding.viewPager.getCurrentItem());
        batch.binding.cropAllButton.performClick();
        ScanScreens.runUntil(batch::isFinishing);

        List<Image2> pages = pagesOfNewestScan();
        assertEquals(2, pages.size());
        Bitmap first = image(pages.get(0).path), second = image(pages.get(1).path);
        assertEquals(30, first.getWidth());
        assertEquals(40, first.getHeight());
        assertEquals(20, second.getWidth());
        assertEquals(60, second.getHeight());
    }

    @Test
    public void anImageRotatedWithAFilterChosenIsCroppedOverItself() throws Exception {
        File photo = ScanScreens.photo(gallery, "note.jpg", Color.GRAY, 40, 60);
        CropActivity screen = ScanScreens.open(CropActivity.class, new Intent().putExtra("", photo.getPath()));
        ScanScreens.runUntil(() -> screen.filterAdapter != null && !screen.detectedPoints.isEmpty());

        screen.binding.nav.setSelectedItemId(R.id.sv);
        ScanScreens.runUntil(() -> screen.sourceBitmap.getWidth() == 60);
        screen.binding.nav.setSelectedItemId(R.id.sw);
        ScanScreens.runUntil(() -> screen.sourceBitmap.getWidth() == 40);
        assertEquals(40, screen.sourceBitmap.getWidth());
        screen.binding.nav.setSelectedItemId(R.id.sw);
        ScanScreens.runUntil(() -> screen.sourceBitmap.getWidth() == 60);
        RecyclerView filters = screen.binding.filterList;
        filters.measure(0, 0);
        filters.layout(0, 0, 1080, 200);
        filters.findViewHolderForAdapterPosition(1).itemView.performClick();
        tapMenu(screen.binding.toolbar, 0);
        ScanScreens.runUntil(screen::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(1, screen.filterAdapter.selectedPosition);
        Bitmap saved = image(photo.getPath());
        assertEquals(60, saved.getWidth());
        assertEquals(40, saved.getHeight());
    }

    @Test
    public void leavingTheCropOfAPageAsksFirst() throws Exception {
        File photo = ScanScreens.photo(gallery, "leave.jpg", Color.WHITE, 30, 30);
        StartCropActivity screen = ScanScreens.open(StartCropActivity.class, new Intent().putExtra("", photo.getPath()));
        ScanScreens.runUntil(() -> !screen.cropPoints.isEmpty());

        androidx.appcompat.widget.Toolbar toolbar = screen.binding.toolbarLayout.toolbar;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) toolbar.getChildAt(i).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        DialogActionExtKt.getActionButton((MaterialDialog) ScanScreens.latestDialog(), WhichButton.POSITIVE).performClick();

        assertTrue(screen.isFinishing());
    }
}
