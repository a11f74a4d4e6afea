package com.nornezo.lorvetix.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.nornezo.lorvetix.R;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.nornezo.lorvetix.activity.ReadPdfActivity;
import com.nornezo.lorvetix.activity.pdf.edit.EditSignsActivity;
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

    private static ReadPdfMenuSheet openMenu(String title) throws Exception {
        FileRepository files = FileRepository.getInstance();
        File file = files.createFile(title, "pdf");
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage());
            doc.save(file);
        }
        MyFile pdf = files.addFile(FileRepository.ROOT_ID, title, file.getPath(), null, FileRepository.AddMode.DEFAULT).blockingGet();
        ReadPdfActivity screen = ScanScreens.open(ReadPdfActivity.class, new Intent().putExtra("", pdf.id));
        ScanScreens.runUntil(() -> screen.myFile != null);
        screen.binding.moreButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (ReadPdfMenuSheet) ScanScreens.latestDialog();
    }

    @Test
    public void theMenuShowsTheFileAndHidesTheReadersPanel() throws Exception {
        ReadPdfMenuSheet menu = openMenu("Notes");
        ReadPdfActivity screen = menu.pdfActions.activity;
        screen.binding.panel.setVisibility(View.VISIBLE);
        assertEquals("Notes", menu.binding.titleText.getText().toString());
        assertEquals(screen.getString(R.string.om), menu.binding.visibilityText.getText().toString());

        menu.binding.sixthItem.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, screen.binding.panel.getVisibility());
        assertFalse(menu.isShowing());
    }

    @Test
    public void thePasswordRowSetsThePasswordTypedAndTakesItOff() throws Exception {
        ReadPdfMenuSheet menu = openMenu("Secret");
        ReadPdfActivity screen = menu.pdfActions.activity;
        menu.findViewById(R.id.a0c).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog dialog = (MaterialDialog) ScanScreens.latestDialog();
        View input = DialogCustomViewExtKt.getCustomView(dialog);
        ((EditText) input.findViewById(R.id.et_input)).setText("1234");
        ((EditText) input.findViewById(R.id.et_input_confirm)).setText("1234");
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();

        File pdf = new File(screen.myFile.path);
        ScanScreens.runUntil(() -> isLockedWith(pdf, "1234"));
        assertTrue(isLockedWith(pdf, "1234"));

        // locked, the row asks for the password, then the removal is confirmed
        screen.binding.moreButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ScanScreens.latestDialog().findViewById(R.id.a0c).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog asked = (MaterialDialog) ScanScreens.latestDialog();
        ((EditText) DialogCustomViewExtKt.getCustomView(asked).findViewById(R.id.et_input)).setText("1234");
        DialogActionExtKt.getActionButton(asked, WhichButton.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogActionExtKt.getActionButton((MaterialDialog) ScanScreens.latestDialog(), WhichButton.POSITIVE).performClick();
        ScanScreens.runUntil(() -> !isLockedWith(pdf, "1234"));
        try (PDDocument doc = PDDocument.load(pdf)) {
            assertFalse(doc.isEncrypted());
        }
        assertEquals("Secret", screen.myFile.title);
    }

    private static boolean isLockedWith(File pdf, String password) {
        try (PDDocument doc = PDDocument.load(pdf, password)) {
            return doc.isEncrypted();
        } catch (Exception e) {
            return false;
        }
    }

    @Test
    public void theSignRowOpensTheSigningScreen() throws Exception {
        ReadPdfMenuSheet menu = openMenu("Lease");
        ReadPdfActivity screen = menu.pdfActions.activity;
        menu.findViewById(R.id.zb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditSignsActivity.class.getName(), started.getComponent().getClassName());
        // Android starts only what the manifest declares
        assertNotNull(screen.getPackageManager().resolveActivity(started, 0));
    }
}
