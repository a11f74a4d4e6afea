package com.nornezo.lorvetix.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import androidx.media3.exoplayer.analytics.t;
import app.data.entity.Document2;
import app.scan.ui.MainFragment;

/**
 * Files picked into the scans tab, as DocumentImporter hands the copies on (analytics.t → CallbackRunnable): a locked
 * PDF asks for its password (FileNameListener); a wrong one is told, the right one makes a scan of its pages.
 */
@RunWith(RobolectricTestRunner.class)
public class LockedPdfImportTest {

    private static void answerPassword(Tabs tabs, String password) {
        tabs.runner.run(100);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText(password);
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
    }

    @Test
    public void aLockedPdfAsksForItsPasswordBeforeItsImport() throws Exception {
        Tabs tabs = new Tabs();
        MainFragment scans = tabs.open(R.id.nav_home, MainFragment.class);
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "locked.pdf");
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage());
            doc.addPage(new PDPage());
            StandardProtectionPolicy policy = new StandardProtectionPolicy("owner", "1234", new AccessPermission());
            policy.setEncryptionKeyLength(128);
            doc.protect(policy);
            doc.save(pdf);
        }
        ArrayList<String> paths = new ArrayList<>(Collections.singletonList(pdf.getPath()));
        ArrayList<String> names = new ArrayList<>(Collections.singletonList("locked.pdf"));

        new t(scans.requireContext(), scans).onImported(paths, names);
        answerPassword(tabs, "4321");
        tabs.runner.run(500);
        assertEquals(scans.getString(R.string.i1), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertTrue(DocumentRepository.getInstance().listDocuments().blockingGet().isEmpty());

        new t(scans.requireContext(), scans).onImported(paths, names);
        answerPassword(tabs, "1234");
        // the pages are drawn off the main thread, in real time
        for (int i = 0; i < 100 && pages() < 2; i++) {
            tabs.runner.run(100);
            Thread.sleep(100);
        }
        Document2 scan = DocumentRepository.getInstance().listDocuments().blockingGet().get(0);
        assertEquals("locked.pdf", scan.title);
        assertEquals(2, pages());
    }

    private static int pages() {
        DocumentRepository scans = DocumentRepository.getInstance();
        java.util.List<Document2> all = scans.listDocuments().blockingGet();
        return all.isEmpty() ? 0 : scans.listImages(all.get(0).id).blockingGet().size();
    }
}
