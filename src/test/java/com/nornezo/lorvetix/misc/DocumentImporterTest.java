package com.nornezo.lorvetix.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.home.DocumentImporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DocumentImporterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private Uri document(String name, String text) throws Exception {
        File file = new File(context.getFilesDir(), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return Uri.fromFile(file);
    }

    @Test
    public void thePickerIsStartedForItsRequestCode() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertTrue(DocumentImporter.launchDocumentPicker(activity, DocumentImporter.allowedMimeTypes, 1, 9999));
        assertEquals(9999, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void sharedDocumentsAreCopiedInTheBackground() throws Exception {
        Intent shared = new Intent();
        ClipData clip = ClipData.newRawUri("", document("a.pdf", "first"));
        clip.addItem(new ClipData.Item(document("b.pdf", "second")));
        shared.setClipData(clip);
        List<List<String>> got = new ArrayList<>();
        DocumentImporter.INSTANCE.importSharedFiles(context, shared, (paths, names) -> {
            got.add(paths);
            got.add(names);
        });
        for (int i = 0; i < 250 && got.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, got.get(0).size());
        assertEquals("first", new String(Files.readAllBytes(new File(got.get(0).get(0)).toPath()), StandardCharsets.UTF_8));
        assertEquals("second", new String(Files.readAllBytes(new File(got.get(0).get(1)).toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aSecondCopyOfOneNameGetsANumber() throws Exception {
        Uri uri = document("scan.pdf", "x");
        assertEquals("scan.pdf", DocumentImporter.INSTANCE.copyToCache(context, uri, "scan.pdf").getName());
        assertEquals("scan(1).pdf", DocumentImporter.INSTANCE.copyToCache(context, uri, "scan.pdf").getName());
    }
}
