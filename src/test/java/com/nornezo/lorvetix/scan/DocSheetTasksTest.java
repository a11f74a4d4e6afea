package com.nornezo.lorvetix.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.data.entity.Document2;
import app.data.entity.Image2;
import app.task.MergeTask;
import app.task.ShareTask;

/** The scans sheet's jobs (app.task), run from a fragment as the sheet runs them. */
@RunWith(RobolectricTestRunner.class)
public class DocSheetTasksTest {
    private final File gallery = RuntimeEnvironment.getApplication().getCacheDir();

    private Document2 scan(String title, String... pages) throws Exception {
        List<String> paths = new ArrayList<>();
        for (String page : pages) {
            paths.add(ScanScreens.photo(gallery, page, Color.GRAY, 20, 20).getPath());
        }
        return DocumentRepository.getInstance().importImages(-1, title, paths, DocumentRepository.ImportMode.COPY).blockingGet();
    }

    /** FileProvider keeps each authority's roots in a static cache, which outlives a test's data directory. */
    @Before
    @After
    public void forgetFileProviderRoots() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private static Fragment host() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        Fragment fragment = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "scans").commitNow();
        return fragment;
    }

    @Test
    public void mergeAsksForTheOtherScanAndPutsBothIntoOne() throws Exception {
        Document2 receipt = scan("Receipt", "r1.jpg", "r2.jpg");
        Document2 bill = scan("Bill", "b1.jpg");
        new MergeTask(DocumentRepository.getInstance().listImages(receipt.id).blockingGet(), host(), receipt).run();
        ScanScreens.runUntil(() -> ScanScreens.latestDialog() != null);
        AlertDialog dialog = (AlertDialog) ScanScreens.latestDialog();
        assertEquals(1, dialog.getListView().getAdapter().getCount());
        assertEquals("Bill", dialog.getListView().getAdapter().getItem(0));
        shadowOf(dialog.getListView()).performItemClick(0);
        ScanScreens.runUntil(() -> DocumentRepository.getInstance().listDocuments().blockingGet().size() == 1);
        List<Document2> docs = DocumentRepository.getInstance().listDocuments().blockingGet();
        assertEquals(1, docs.size());
        assertEquals("Receipt", docs.get(0).title);
        assertEquals(3, DocumentRepository.getInstance().listImages(docs.get(0).id).blockingGet().size());
    }

    @Test
    public void mergeWithNoOtherScanOnlySaysSo() throws Exception {
        Document2 only = scan("Only", "o1.jpg");
        new MergeTask(new ArrayList<>(), host(), only).run();
        ScanScreens.runUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.docsheet_no_other_scan),
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertNull(ScanScreens.latestDialog());
        assertEquals(1, DocumentRepository.getInstance().listDocuments().blockingGet().size());
    }

    @Test
    public void shareSendsThePagesThroughTheFileProvider() throws Exception {
        Document2 doc = scan("Notes", "n1.jpg", "n2.jpg");
        Fragment fragment = host();
        new ShareTask(fragment, doc, 2).run();
        ScanScreens.runUntil(() -> shadowOf(fragment.getActivity()).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(fragment.getActivity()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(send);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        List<Image2> pages = DocumentRepository.getInstance().listImages(doc.id).blockingGet();
        assertEquals(2, uris.size());
        assertEquals(ShareTask.AUTHORITY, uris.get(0).getAuthority());
        assertEquals(new File(pages.get(1).path).getName(), uris.get(1).getLastPathSegment());
    }
}
