package com.nornezo.lorvetix.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.ReadPdfActivity;
import com.nornezo.lorvetix.layer.data.core.FileRepository;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.data.entity.MyFile;
import app.dialog.ReadPdfMenuSheet;

/** The reader's menu sheet (its more button, MultiClickListener 0): the file's header, and its items act on the reader. */
@RunWith(RobolectricTestRunner.class)
public class ReadPdfMenuTest {

    @Test
    public void theMenuShowsTheFileAndHidesTheReadersPanel() throws Exception {
        FileRepository files = FileRepository.getInstance();
        File file = files.createFile("Notes", "pdf");
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage());
            doc.save(file);
        }
        MyFile pdf = files.addFile(FileRepository.ROOT_ID, "Notes", file.getPath(), null, FileRepository.AddMode.DEFAULT).blockingGet();
        ReadPdfActivity screen = ScanScreens.open(ReadPdfActivity.class, new Intent().putExtra("", pdf.id));
        ScanScreens.runUntil(() -> screen.myFile != null);
        screen.binding.panel.setVisibility(View.VISIBLE);

        screen.binding.moreButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ReadPdfMenuSheet menu = (ReadPdfMenuSheet) ScanScreens.latestDialog();
        assertEquals("Notes", menu.binding.titleText.getText().toString());
        assertEquals(screen.getString(R.string.om), menu.binding.visibilityText.getText().toString());

        menu.binding.sixthItem.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, screen.binding.panel.getVisibility());
        assertFalse(menu.isShowing());
    }
}
