package com.nornezo.lorvetix.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.text.Editable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.input.DialogInputExtKt;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.nornezo.lorvetix.activity.pdf.create.CreatePdfActivity;
import com.nornezo.lorvetix.layer.data.core.FileRepository;
import com.nornezo.lorvetix.layer.data.core.PdfExportSettings;
import com.nornezo.lorvetix.layer.data.core.PdfPageOrientation;
import com.nornezo.lorvetix.layer.data.core.PdfTemplate;

import app.data.entity.MyFile;
import json.JsonSerializer;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** Creating a PDF from images with the export settings, renaming it and keeping it in my files. */
@RunWith(RobolectricTestRunner.class)
public class CreatePdfTest {

    static PdfExportSettings settings(PdfTemplate template, int images) throws IOException {
        PdfExportSettings settings = new PdfExportSettings();
        settings.title = "Receipts";
        settings.subject = "A4";
        settings.template = template;
        settings.orientation = PdfPageOrientation.AUTO_FIT;
        settings.fitToPage = true;
        settings.header = "Lorvetix";
        settings.images = new ArrayList<>();
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        for (int i = 0; i < images; i++) {
            Bitmap bitmap = Bitmap.createBitmap(300 + 100 * i, 400, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(40 * i, 120, 200));
            File file = new File(dir, "page" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            settings.images.add(file.getAbsolutePath());
        }
        return settings;
    }

    static CreatePdfActivity open(PdfExportSettings settings) {
        Intent intent = new Intent().putExtra("", JsonSerializer.toJson(settings));
        return PdfPickersTest.open(CreatePdfActivity.class, intent);
    }

    static void runUntil(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Test
    public void createsThePdfOfTheImagesRenamesItAndKeepsItInMyFiles() throws IOException {
        CreatePdfActivity screen = open(settings(PdfTemplate.FREE, 2));
        runUntil(() -> screen.binding.info.getText().length() > 0);
        assertEquals(2, new PdfReader(screen.settings.author).getNumberOfPages());

        screen.binding.title.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        Editable input = DialogInputExtKt.getInputField(dialog).getText();
        input.clear();
        input.append("Tax 2026");
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        assertEquals("Tax 2026", screen.binding.title.getTitle().toString());

        screen.binding.save.performClick();
        runUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        MyFile kept = Single.fromCallable(() -> FileRepository.getInstance().listChildren(FileRepository.ROOT_ID).get(0))
                .subscribeOn(Schedulers.io()).blockingGet();
        assertEquals("Tax 2026", kept.title);
        assertEquals(screen.settings.author, kept.path);
    }

    @Test
    public void aGridTemplatePutsFourImagesOnAPage() throws IOException {
        CreatePdfActivity screen = open(settings(PdfTemplate.FOUR_PER_PAGE, 5));
        runUntil(() -> screen.binding.info.getText().length() > 0);
        assertEquals(2, new PdfReader(screen.settings.author).getNumberOfPages());
    }

    @Test
    public void landscapePagesAreTurnedAndCarryTheFooter() throws Exception {
        PdfExportSettings settings = settings(PdfTemplate.FREE, 1);
        settings.orientation = PdfPageOrientation.LANDSCAPE;
        CreatePdfActivity screen = open(settings);
        runUntil(() -> screen.binding.info.getText().length() > 0);
        PdfReader reader = new PdfReader(screen.settings.author);
        assertTrue(reader.getPageSizeWithRotation(1).getWidth() > reader.getPageSizeWithRotation(1).getHeight());
        assertTrue(new PdfTextExtractor(reader).getTextFromPage(1).contains("Lorvetix"));
    }

    /** An image that can't be read any more (deleted since it was picked) fails the PDF, and that is told. */
    @Test
    public void anImageThatCantBeReadFailsThePdf() throws IOException {
        PdfExportSettings settings = settings(PdfTemplate.FREE, 2);
        // a first page big enough that part of the PDF is written before the second image is read
        int[] noise = new java.util.Random(1).ints(1200 * 1200).toArray();
        try (FileOutputStream out = new FileOutputStream((String) settings.images.get(0))) {
            Bitmap.createBitmap(noise, 1200, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        new File((String) settings.images.get(1)).delete();
        CreatePdfActivity screen = open(settings);
        runUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(screen.getString(com.nornezo.lorvetix.R.string.pdf_create_failed),
                ((android.widget.TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals(0, screen.binding.info.getText().length());
    }

    @Test
    public void withoutSettingsTheScreenClosesAtOnce() {
        assertTrue(PdfPickersTest.open(CreatePdfActivity.class, new Intent()).isFinishing());
    }
}
