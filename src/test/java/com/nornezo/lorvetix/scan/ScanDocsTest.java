package com.nornezo.lorvetix.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.SelectScansActivity;
import com.nornezo.lorvetix.activity.ImageActivity;
import com.nornezo.lorvetix.activity.SimpleDocumentActivity;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.data.entity.Document2;
import app.data.entity.Image2;

/** A scan's pages (SimpleDocumentActivity) and the scan picker (SelectScansActivity). */
@RunWith(RobolectricTestRunner.class)
public class ScanDocsTest {
    private final File gallery = RuntimeEnvironment.getApplication().getCacheDir();

    private Document2 scan(String title, String... pages) throws Exception {
        List<String> paths = new java.util.ArrayList<>();
        for (String page : pages) {
            paths.add(ScanScreens.photo(gallery, page, Color.GRAY, 20, 20).getPath());
        }
        return DocumentRepository.getInstance().importImages(-1, title, paths, DocumentRepository.ImportMode.COPY).blockingGet();
    }

    /** The text of the last toast (ToastUtil shows it in its own view). */
    private static String toastText() {
        return ((android.widget.TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void aScanOpensWithItsPagesIsRenamedAndItsNewPageOrderIsSaved() throws Exception {
        Document2 doc = scan("Receipt", "p1.jpg", "p2.jpg");
        SimpleDocumentActivity screen = ScanScreens.open(SimpleDocumentActivity.class, new Intent().putExtra("", doc.id));
        ScanScreens.runUntil(() -> screen.adapter.items.size() == 2);
        assertEquals("Receipt", screen.binding.toolbar.getTitle().toString());
        assertEquals(View.VISIBLE, screen.binding.bottomLayout.getVisibility());

        screen.binding.rename.performClick();
        ScanScreens.answerInput("Bills");
        ScanScreens.runUntil(() -> "Bills".equals(DocumentRepository.getInstance().loadDocument(doc.id).blockingGet().title));
        assertEquals("Bills", screen.binding.toolbar.getTitle().toString());

        int first = screen.adapter.items.get(0).id, second = screen.adapter.items.get(1).id;
        Collections.swap(screen.adapter.items, 0, 1);
        screen.binding.save.performClick();
        ScanScreens.runUntil(screen::isFinishing);
        List<Image2> pages = DocumentRepository.getInstance().listImages(doc.id).blockingGet();
        assertEquals(Arrays.asList(second, first), Arrays.asList(pages.get(0).id, pages.get(1).id));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(screen.getString(R.string.a49), toastText());
    }

    @Test
    public void aPageRowOpensThePage() throws Exception {
        Document2 doc = scan("Letter", "l1.jpg");
        SimpleDocumentActivity screen = ScanScreens.open(SimpleDocumentActivity.class, new Intent().putExtra("", doc.id));
        ScanScreens.runUntil(() -> screen.adapter.items.size() == 1);
        layout(screen.binding.recyclerView);
        screen.binding.recyclerView.getChildAt(0).performClick();
        assertEquals(ImageActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aScanThatIsGoneClosesItsPage() {
        SimpleDocumentActivity screen = ScanScreens.open(SimpleDocumentActivity.class, new Intent().putExtra("", 404));
        ScanScreens.runUntil(screen::isFinishing);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void thePickedScansGoBackToTheCaller() throws Exception {
        scan("One", "a.jpg");
        Document2 two = scan("Two", "b.jpg", "c.jpg");
        SelectScansActivity screen = ScanScreens.open(SelectScansActivity.class, new Intent());
        ScanScreens.runUntil(() -> screen.sectionAdapter.getItemCount() == 2);
        RecyclerView list = screen.findViewById(R.id.select_scans_list);
        layout(list);
        int row = screen.scans.indexOf(two);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();

        screen.findViewById(R.id.select_scans_done).performClick();

        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(Collections.singletonList(two.id), SelectScansActivity.getSelectedIds(result));
        assertEquals(two.id, SelectScansActivity.getSelectedId(result));
    }

    @Test
    public void nothingPickedAsksForAPick() throws Exception {
        scan("One", "a.jpg");
        SelectScansActivity screen = ScanScreens.open(SelectScansActivity.class, new Intent());
        ScanScreens.runUntil(() -> screen.sectionAdapter.getItemCount() == 1);

        screen.findViewById(R.id.select_scans_done).performClick();

        assertFalse(screen.isFinishing());
        assertEquals(screen.getString(R.string.tk), toastText());
    }
}
