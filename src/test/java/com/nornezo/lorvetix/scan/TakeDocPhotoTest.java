package com.nornezo.lorvetix.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.TakeDocDragCallback;
import com.nornezo.lorvetix.activity.TakeDocPhotoActivity;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;

import app.data.entity.Document2;
import app.data.entity.Image2;

@RunWith(RobolectricTestRunner.class)
public class TakeDocPhotoTest {
    private final File gallery = RuntimeEnvironment.getApplication().getCacheDir();

    /** Opens the scan page for a new scan (document id -1), as the home screen does. */
    private static TakeDocPhotoActivity openNewScan() {
        return ScanScreens.open(TakeDocPhotoActivity.class, new Intent().putExtra("", -1));
    }

    /** The add-photos button: the photo picker, then the chosen photo. */
    private static void importPhoto(TakeDocPhotoActivity screen, File file) {
        screen.findViewById(R.id.take_doc_add).performClick();
        ScanScreens.pickPhoto(screen, file);
    }

    private static RecyclerView pages(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.take_doc_pages);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void aPhotoFileIsImportedAsAPage() throws Exception {
        TakeDocPhotoActivity screen = openNewScan();
        File photo = ScanScreens.photo(gallery, "receipt.jpg", Color.RED, 60, 80);

        importPhoto(screen, photo);

        assertEquals(1, screen.photos.size());
        File page = new File(screen.photos.get(0).path);
        assertTrue(page.exists());
        assertEquals(photo.length(), page.length());
        assertEquals(DocumentRepository.getInstance().getImageDir(), page.getParent());
        assertEquals(screen.getString(R.string.take_doc_count, 1), ((TextView) screen.findViewById(R.id.take_doc_count)).getText().toString());
    }

    @Test
    public void aPhotoOver20MbIsRefused() throws Exception {
        TakeDocPhotoActivity screen = openNewScan();
        File big = new File(gallery, "big.jpg");
        try (RandomAccessFile file = new RandomAccessFile(big, "rw")) {
            file.setLength(20L * 1024 * 1024 + 1);
        }

        importPhoto(screen, big);

        assertTrue(screen.photos.isEmpty());
        assertEquals(screen.getString(R.string.kw), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void aPdfImportedBecomesTheScansPages() throws Exception {
        TakeDocPhotoActivity screen = openNewScan();
        File pdf = new File(gallery, "report.pdf");
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage());
            doc.addPage(new PDPage());
            doc.save(pdf);
        }

        screen.findViewById(R.id.take_doc_import).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(2349, asked.requestCode);
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        ScanScreens.runUntil(screen::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Document2 doc = DocumentRepository.getInstance().listDocuments().blockingGet().get(0);
        assertEquals(2, DocumentRepository.getInstance().listImages(doc.id).blockingGet().size());
    }

    @Test
    public void pagesAreReorderedAndRemovedBeforeTheScanIsSavedUnderItsName() throws Exception {
        TakeDocPhotoActivity screen = openNewScan();
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg"}) {
            importPhoto(screen, ScanScreens.photo(gallery, name, Color.BLUE, 20, 20));
        }
        String first = screen.photos.get(0).path, third = screen.photos.get(2).path;
        RecyclerView list = pages(screen);

        TakeDocDragCallback drag = new TakeDocDragCallback(screen);
        drag.onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(2));
        drag.clearView(list, list.findViewHolderForAdapterPosition(2));
        list = pages(screen);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.take_doc_page_remove).performClick();
        assertEquals(2, screen.photos.size());
        assertEquals(third, screen.photos.get(0).path);
        assertEquals(first, screen.photos.get(1).path);

        screen.findViewById(R.id.take_doc_save).performClick();
        ScanScreens.answerInput("Tax 2024");
        ScanScreens.runUntil(screen::isFinishing);

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The id and the page count go back under the same (hidden, so empty) key: the count stays.
        assertEquals(2, shadowOf(screen).getResultIntent().getIntExtra("", -1));
        Document2 doc = DocumentRepository.getInstance().listDocuments().blockingGet().get(0);
        int id = doc.id;
        assertEquals("Tax 2024", doc.title);
        List<Image2> saved = DocumentRepository.getInstance().listImages(id).blockingGet();
        assertEquals(2, saved.size());
        assertEquals(new File(third).length(), new File(saved.get(0).path).length());
    }

    @Test
    public void aNameWithAPathSeparatorIsRefusedAndNothingIsSaved() throws Exception {
        TakeDocPhotoActivity screen = openNewScan();
        importPhoto(screen, ScanScreens.photo(gallery, "d.jpg", Color.GREEN, 20, 20));

        screen.findViewById(R.id.take_doc_save).performClick();
        ScanScreens.answerInput("a/b");
        ScanScreens.runUntil(() -> false);

        assertFalse(screen.isFinishing());
        assertTrue(DocumentRepository.getInstance().listDocuments().blockingGet().isEmpty());
    }
}
