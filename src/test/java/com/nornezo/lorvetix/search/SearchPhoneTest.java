package com.nornezo.lorvetix.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.nornezo.lorvetix.activity.search.SearchPhoneActivity;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.search.FileEntry;
import app.search.SearchPhoneClearListener;
import app.search.SearchPhoneHolder;
import app.search.SearchPhoneInputCallback;
import app.search.TagManager;
import imaging.BitmapFileSaver;

@RunWith(RobolectricTestRunner.class)
public class SearchPhoneTest {

    /** The phone search screen as the tabs start it, searching the folder root instead of the shared storage. */
    static SearchPhoneActivity open(File root) {
        SearchPhoneActivity activity = Robolectric.buildActivity(SearchPhoneActivity.class,
                new Intent().putExtra("", "")).setup().get();
        activity.storageRoots = Collections.singletonList(root);
        return activity;
    }

    static List<String> search(SearchPhoneActivity activity, String words) throws InterruptedException {
        activity.binding.etSearch.setText(words);
        activity.binding.searchButton.performClick();
        for (int i = 0; i < 400 && activity.state == SearchPhoneActivity.State.SEARCHING; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> names = new ArrayList<>();
        for (FileEntry entry : activity.adapter.items) {
            names.add(entry.file.getName());
        }
        Collections.sort(names);
        return names;
    }

    static File pdf(File file, String text, String password) throws Exception {
        try (PDDocument document = new PDDocument()) {
            PDPage page = new PDPage();
            document.addPage(page);
            try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                content.beginText();
                content.setFont(PDType1Font.HELVETICA, 12);
                content.newLineAtOffset(50, 700);
                content.showText(text);
                content.endText();
            }
            if (password != null) {
                StandardProtectionPolicy policy = new StandardProtectionPolicy(password, password, new AccessPermission());
                policy.setEncryptionKeyLength(128);
                document.protect(policy);
            }
            document.save(file);
        }
        return file;
    }

    @Test
    public void findsFoldersByNameAndFilesByTheirText() throws Exception {
        File root = new File(RuntimeEnvironment.getApplication().getCacheDir(), "phone");
        new File(root, "March invoices").mkdirs();
        new File(root, "Letters").mkdirs();
        write(new File(root, "Letters/readme"), "the March invoice is paid");
        write(new File(root, "memo"), "the invoice is due");
        write(new File(root, "other"), "nothing here");
        // The extensions the content search reads are hidden strings (""), so only files without one are read.
        write(new File(root, "notes.txt"), "the March invoice");

        SearchPhoneActivity activity = open(root);
        assertEquals(Arrays.asList("March invoices", "memo", "readme"), search(activity, "invoice"));
        // every word must be met
        assertEquals(Arrays.asList("March invoices", "readme"), search(activity, "march invoice"));
        assertEquals(SearchPhoneActivity.State.DONE, activity.state);
        assertEquals(Arrays.asList("march invoice", "invoice"), TagManager.getTags());
        assertEquals(Arrays.asList("march invoice", "invoice"), activity.binding.tagsView.getTags());

        assertEquals(Collections.emptyList(), search(activity, "unicorn"));
        assertEquals(View.VISIBLE, activity.binding.emptyView.getVisibility());
    }

    static void write(File file, String text) throws Exception {
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(text);
        }
    }

    @Test
    public void anEmptySearchOnlyAsksForWords() throws Exception {
        SearchPhoneActivity activity = open(new File("/nonexistent"));
        search(activity, "   ");
        assertEquals(SearchPhoneActivity.State.IDLE, activity.state);
        assertEquals(View.VISIBLE, activity.binding.tagsLayout.getVisibility());
        assertTrue(ShadowToast.shownToastCount() > 0);
        assertTrue(TagManager.getTags().isEmpty());
    }

    @Test
    public void clearingThePickedFoldersHidesTheirBar() {
        SearchPhoneActivity activity = open(new File("/nonexistent"));
        activity.selectedUris.add(Uri.parse("content://com.android.externalstorage.documents/tree/primary%3ADocuments"));
        activity.refreshList();
        activity.updateSelectionUi();
        assertEquals(View.VISIBLE, activity.binding.bottomBar.getVisibility());

        new SearchPhoneClearListener(activity).onClick(null, 0);
        assertTrue(activity.selectedUris.isEmpty());
        assertEquals(View.GONE, activity.binding.bottomBar.getVisibility());
        assertEquals("", activity.binding.foldersText.getText().toString());
    }

    @Test
    public void aLockedPdfIsCheckedAgainstItsPassword() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File locked = pdf(new File(dir, "locked.pdf"), "secret", "1234");
        File open = pdf(new File(dir, "open.pdf"), "public", null);
        assertTrue(BitmapFileSaver.exists(locked.getPath()));
        assertFalse(BitmapFileSaver.exists(open.getPath()));
        assertTrue(BitmapFileSaver.isPasswordValid(locked, "1234"));
        assertFalse(BitmapFileSaver.isPasswordValid(locked, "0000"));
    }

    @Test
    public void aTagSearchesItsWordAgainAndAWrongPasswordOpensNothing() throws Exception {
        File root = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tags");
        root.mkdirs();
        write(new File(root, "memo"), "the invoice is due");
        SearchPhoneActivity activity = open(root);
        search(activity, "invoice");
        search(activity, "unicorn");

        activity.binding.cancelButton.performClick();
        assertEquals(View.VISIBLE, activity.binding.tagsLayout.getVisibility());
        activity.binding.tagsView.getChildAt(1).performClick();
        for (int i = 0; i < 400 && activity.state == SearchPhoneActivity.State.SEARCHING; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("invoice", activity.binding.etSearch.getText().toString());
        assertEquals(1, activity.adapter.items.size());

        File locked = pdf(new File(root, "locked.pdf"), "secret", "1234");
        new SearchPhoneInputCallback(new SearchPhoneHolder(activity), new FileEntry(locked)).onInput(null, "0000");
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowToast.shownToastCount() > 0);
    }
}
