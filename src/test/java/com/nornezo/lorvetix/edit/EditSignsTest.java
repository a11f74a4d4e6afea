package com.nornezo.lorvetix.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.nornezo.lorvetix.activity.SignatureActivity;
import com.nornezo.lorvetix.activity.pdf.edit.EditSignsActivity;
import com.nornezo.lorvetix.layer.data.core.FileRepository;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.data.entity.MyFile;

/** The PDF signing screen: a new signature (from the signature screen) is placed on the page and stamped on save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditSignsTest {
    @Test
    public void aNewSignatureIsPlacedOnThePageAndSaved() throws Exception {
        FileRepository files = FileRepository.getInstance();
        File pdf = files.createFile("Contract", "pdf");
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage(new PDRectangle(200, 300)));
            doc.save(pdf);
        }
        MyFile file = files.addFile(FileRepository.ROOT_ID, "Contract", pdf.getPath(), null, FileRepository.AddMode.DEFAULT).blockingGet();
        Intent intent = new Intent().putExtra("", file.id);
        intent.setClassName("com.nornezo.lorvetix", EditSignsActivity.class.getName());
        EditSignsActivity screen = Robolectric.buildActivity(EditSignsActivity.class, intent).setup().get();
        EditPagesTest.runUntil(() -> screen.isFinishing() || screen.doodleView.ready);
        assertTrue(screen.doodleView.ready);

        screen.binding.addSign.performClick();
        Intent asked = shadowOf(screen).getNextStartedActivity();
        assertEquals(SignatureActivity.class.getName(), asked.getComponent().getClassName());
        File sign = new File(screen.getCacheDir(), "sign.png");
        Bitmap ink = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        ink.eraseColor(0xff0000ff);
        try (FileOutputStream out = new FileOutputStream(sign)) {
            ink.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra(SignatureActivity.EXTRA_PATH, sign.getPath()));
        assertEquals(1, screen.doodleView.getPdfDoodleItems().size());

        screen.binding.save.performClick();
        EditPagesTest.runUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        try (PDDocument doc = PDDocument.load(new File(file.path))) {
            // tinted in the palette's first colour (black)
            assertTrue((new PDFRenderer(doc).renderImage(0, 1f).getRGB(100, 150) & 0xffffff) < 0x404040);
        }
    }
}
