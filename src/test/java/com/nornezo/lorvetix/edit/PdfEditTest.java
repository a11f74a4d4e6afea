package com.nornezo.lorvetix.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.nornezo.lorvetix.activity.image.doodle.SetDoodleTextActivity;
import com.nornezo.lorvetix.activity.pdf.edit.EditAddTextActivity;
import com.nornezo.lorvetix.activity.pdf.edit.EditDrawActivity;
import com.nornezo.lorvetix.activity.pdf.edit.EditMosaicActivity;
import com.nornezo.lorvetix.activity.pdf.edit.EditStickersActivity;
import com.nornezo.lorvetix.activity.pdf.edit.EditWatermarkActivity;
import com.nornezo.lorvetix.activity.pdf.widget.PdfDoodleView;
import com.nornezo.lorvetix.layer.data.core.FileRepository;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import app.data.entity.MyFile;
import doodle.ItemColor;
import doodle.TextItem;

/** The PDF editors (draw, add text, stickers, watermark, mosaic): what is put on a page is stamped onto the PDF when saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfEditTest {
    private final FileRepository files = FileRepository.getInstance();

    /** A blank one-page PDF (200x300 pt) in my files. */
    private MyFile pdf() throws Exception {
        File file = files.createFile("Blank", "pdf");
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage(new PDRectangle(200, 300)));
            doc.save(file);
        }
        return files.addFile(FileRepository.ROOT_ID, "Blank", file.getPath(), null, FileRepository.AddMode.DEFAULT).blockingGet();
    }

    /** Opened as the reader's menu opens it, with the file's id under the hidden key. */
    private static <T extends Activity> T open(Class<T> type, int fileId) {
        Intent intent = new Intent().putExtra("", fileId);
        intent.setClassName("com.nornezo.lorvetix", type.getName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void ready(Activity screen, java.util.function.Supplier<PdfDoodleView> view) {
        EditPagesTest.runUntil(() -> screen.isFinishing() || (view.get() != null && view.get().ready));
        assertTrue(view.get().ready);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The centre of the saved page as rendered at 1x: dark where something was stamped. */
    private static int centre(MyFile file) throws Exception {
        try (PDDocument doc = PDDocument.load(new File(file.path))) {
            assertEquals(1, doc.getNumberOfPages());
            BufferedImage image = new PDFRenderer(doc).renderImage(0, 1f);
            return image.getRGB(100, 150) & 0xffffff;
        }
    }

    @Test
    public void aStrokeDrawnAcrossThePageIsStampedOnThePdf() throws Exception {
        MyFile file = pdf();
        EditDrawActivity screen = open(EditDrawActivity.class, file.id);
        ready(screen, () -> screen.doodleView);
        PdfDoodleView view = screen.doodleView;
        screen.drawMenuItem.getActionView().performClick();
        assertTrue(view.isDrawMode());
        View layer = view.doodleLayer;
        touch(layer, MotionEvent.ACTION_DOWN, 20, 20);
        for (int i = 1; i <= 10; i++) {
            touch(layer, MotionEvent.ACTION_MOVE, 20 + (view.pageWidth - 40) * i / 10f, 20 + (view.pageHeight - 40) * i / 10f);
        }
        touch(layer, MotionEvent.ACTION_UP, view.pageWidth - 20, view.pageHeight - 20);
        assertEquals(1, view.getPdfDoodleItems().size());

        screen.binding.save.performClick();
        EditPagesTest.runUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(centre(file) < 0x404040);
    }

    @Test
    public void aTapOnTheBarePageOpensTheTextScreenAndATextPlacedIsSaved() throws Exception {
        MyFile file = pdf();
        EditAddTextActivity screen = open(EditAddTextActivity.class, file.id);
        ready(screen, () -> screen.doodleView);
        PdfDoodleView view = screen.doodleView;
        touch(view.doodleLayer, MotionEvent.ACTION_DOWN, 50, 50);
        touch(view.doodleLayer, MotionEvent.ACTION_UP, 50, 50);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SetDoodleTextActivity.class.getName(), next.getComponent().getClassName());

        // what the text screen's answer places (onActivityResult): a text across the middle of the page
        TextItem text = new TextItem(view.doodleLayer, "MMMMMMMM", view.pageWidth / 5f, new ItemColor(0xff000000),
                view.pageWidth / 10f, view.pageHeight / 2f - view.pageWidth / 12f, null, 0, Typeface.DEFAULT_BOLD, false);
        view.doodleLayer.addItem(text);
        screen.binding.save.performClick();
        EditPagesTest.runUntil(screen::isFinishing);
        assertTrue(centre(file) < 0x404040);
    }

    @Test
    public void aPickedPictureIsPlacedInTheMiddleOfThePageAndSaved() throws Exception {
        MyFile file = pdf();
        EditStickersActivity screen = open(EditStickersActivity.class, file.id);
        ready(screen, () -> screen.doodleView);
        File picture = new File(screen.getCacheDir(), "sticker.png");
        Bitmap black = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        black.eraseColor(0xff000000);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            black.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // a tap on the picture in the picker's grid
        screen.imageSelector.listener.a(new ArrayList<>(Collections.singletonList(picture.getPath())));
        assertEquals(1, screen.doodleView.getPdfDoodleItems().size());
        screen.binding.save.performClick();
        EditPagesTest.runUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(centre(file) < 0x404040);
    }

    @Test
    public void aWatermarkTextIsTiledOverThePage() throws Exception {
        MyFile file = pdf();
        EditWatermarkActivity screen = open(EditWatermarkActivity.class, file.id);
        ready(screen, () -> screen.pdfView);
        screen.binding.textInput.setText("CONFIDENTIAL");
        screen.binding.apply.performClick();
        assertTrue(screen.showWatermark);
        screen.binding.save.performClick();
        EditPagesTest.runUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(images(file) > 0);
    }

    @Test
    public void aMosaicStrokeIsStampedOnThePage() throws Exception {
        MyFile file = pdf();
        EditMosaicActivity screen = open(EditMosaicActivity.class, file.id);
        ready(screen, () -> screen.pdfContainer);
        PdfDoodleView view = screen.pdfContainer;
        assertTrue(view.getDoodleView().mosaic != null);
        touch(view.doodleLayer, MotionEvent.ACTION_DOWN, 20, 20);
        touch(view.doodleLayer, MotionEvent.ACTION_MOVE, view.pageWidth / 2f, view.pageHeight / 2f);
        touch(view.doodleLayer, MotionEvent.ACTION_UP, view.pageWidth - 20, view.pageHeight - 20);
        assertEquals(1, view.getPdfDoodleItems().size());
        screen.binding.save.performClick();
        EditPagesTest.runUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(images(file) > 0);
    }

    private static int images(MyFile file) throws Exception {
        try (PDDocument doc = PDDocument.load(new File(file.path))) {
            int images = 0;
            for (COSName name : doc.getPage(0).getResources().getXObjectNames()) {
                images += doc.getPage(0).getResources().isImageXObject(name) ? 1 : 0;
            }
            return images;
        }
    }

    @Test
    public void aFileThatIsGoneClosesTheEditor() {
        EditDrawActivity screen = open(EditDrawActivity.class, 9876);
        EditPagesTest.runUntil(screen::isFinishing);
        assertTrue(screen.isFinishing());
    }
}
