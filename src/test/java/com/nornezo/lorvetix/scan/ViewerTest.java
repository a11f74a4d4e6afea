package com.nornezo.lorvetix.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.ImageActivity;
import com.nornezo.lorvetix.activity.ManageImageActivity;
import com.nornezo.lorvetix.activity.ReadPdfActivity;
import com.nornezo.lorvetix.activity.ViewImageActivity;
import com.nornezo.lorvetix.activity.tool.PdfToImageActivity;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;
import com.nornezo.lorvetix.layer.data.core.FileRepository;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.data.entity.Document2;
import app.data.entity.Image2;
import app.data.entity.MyFile;
import app.scan.ui.ImageListFragment;
import app.scan.ui.ImagePageFragment;
import app.scan.ui.OcrResultFragment;

/** The viewer screens: reading a PDF, PDF to images, an image of my files, a scan's pages. */
@RunWith(RobolectricTestRunner.class)
public class ViewerTest {
    private final File dir = RuntimeEnvironment.getApplication().getCacheDir();
    private final FileRepository files = FileRepository.getInstance();

    /** A PDF of 200x300 pt pages, each with a red square in its lower left corner, added to my files. */
    private MyFile pdf(String name, int pages) throws Exception {
        File file = files.createFile(name, "pdf");
        try (PDDocument doc = new PDDocument()) {
            for (int i = 0; i < pages; i++) {
                PDPage page = new PDPage(new PDRectangle(200, 300));
                doc.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
                    content.setNonStrokingColor(java.awt.Color.RED);
                    content.addRect(0, 0, 100, 100);
                    content.fill();
                }
            }
            doc.save(file);
        }
        return files.addFile(FileRepository.ROOT_ID, name, file.getPath(), null, FileRepository.AddMode.DEFAULT).blockingGet();
    }

    private MyFile stored(int id) {
        return io.reactivex.rxjava3.core.Single.fromCallable(() -> files.findById(id))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).blockingGet();
    }

    private static ReadPdfActivity openPdf(MyFile file) {
        ReadPdfActivity screen = ScanScreens.open(ReadPdfActivity.class, new Intent().putExtra("", file.id));
        // PDFBox's first rendering in a JVM takes a while
        for (int i = 0; i < 12 && screen.binding.pdfView.getPageCount() == 0; i++) {
            ScanScreens.runUntil(() -> screen.binding.pdfView.getPageCount() > 0);
        }
        return screen;
    }

    /** Picks an entry of the open list dialog. */
    private static void choose(int index) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = DialogListExtKt.getRecyclerView((MaterialDialog) ScanScreens.latestDialog());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(index).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPdfOfMyFilesOpensWithItsPages() throws Exception {
        MyFile file = pdf("Report", 2);
        ReadPdfActivity screen = openPdf(file);

        assertEquals(2, screen.binding.pdfView.getPageCount());
        assertEquals("Report", screen.binding.toolbar.getTitle().toString());
        assertEquals("Page 1 of 2", screen.binding.pageText.getText().toString());
    }

    @Test
    public void aPdfIsRenamedFromTheReader() throws Exception {
        ReadPdfActivity screen = openPdf(pdf("Draft", 1));

        screen.showMoreOptions();
        choose(0);
        ScanScreens.answerInput("Final");
        ScanScreens.runUntil(() -> "Final".equals(stored(screen.myFile.id).title));

        assertEquals("Final", stored(screen.myFile.id).title);
    }

    @Test
    public void aPasswordIsSetOnThePdfAndTakenOff() throws Exception {
        MyFile file = pdf("Secret", 1);
        ReadPdfActivity screen = openPdf(file);

        screen.showMoreOptions();
        choose(1);
        ScanScreens.answerInput("4321");
        ScanScreens.runUntil(() -> stored(file.id).hasPassword());
        assertEquals("4321", stored(file.id).password);
        try {
            PDDocument.load(new File(file.path)).close();
            throw new AssertionError("opened without its password");
        } catch (InvalidPasswordException expected) {
            // the file itself is encrypted
        }
        ReadPdfActivity again = openPdf(stored(file.id));
        assertEquals(1, again.binding.pdfView.getPageCount());

        again.showMoreOptions();
        choose(1);
        ScanScreens.runUntil(() -> !stored(file.id).hasPassword());
        assertNull(stored(file.id).password);
        PDDocument.load(new File(file.path)).close();
    }

    @Test
    public void aFileThatIsNoPdfShowsTheErrorAndClosesTheReader() throws Exception {
        File broken = files.createFile("Broken", "pdf");
        java.nio.file.Files.write(broken.toPath(), "not a pdf".getBytes());
        MyFile file = files.addFile(FileRepository.ROOT_ID, "Broken", broken.getPath(), null, FileRepository.AddMode.DEFAULT).blockingGet();
        ReadPdfActivity screen = ScanScreens.open(ReadPdfActivity.class, new Intent().putExtra("", file.id));
        ScanScreens.runUntil(() -> ScanScreens.latestDialog() != null);

        DialogActionExtKt.getActionButton((MaterialDialog) ScanScreens.latestDialog(), WhichButton.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.isFinishing());
    }

    @Test
    public void thePagesOfAPdfAreSavedAsImagesInMyFiles() throws Exception {
        MyFile file = pdf("Slides", 2);
        // the caller puts the file's id and then the mode under the same (hidden, empty) key: the mode wins
        Intent intent = new Intent().putExtra("", (Serializable) Integer.valueOf(file.id)).putExtra("", 1);
        PdfToImageActivity screen = ScanScreens.open(PdfToImageActivity.class, intent);
        for (int i = 0; i < 12 && screen.pdfFile == null; i++) {
            ScanScreens.runUntil(() -> screen.pdfFile != null);
        }
        assertEquals(2, screen.adapter.getItemCount());

        screen.binding.saveButton.performClick();
        ScanScreens.runUntil(() -> ShadowToast.getLatestToast() != null);

        List<MyFile> all = io.reactivex.rxjava3.core.Single.fromCallable(() -> files.listChildren(FileRepository.ROOT_ID))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).blockingGet();
        assertEquals(3, all.size());
        MyFile image = all.get(0).id == file.id ? all.get(1) : all.get(0);
        assertTrue(image.path.endsWith(".jpg"));
        Bitmap page = BitmapFactory.decodeFile(image.path);
        assertEquals(200, page.getWidth());
        int square = page.getPixel(50, 250);
        int paper = page.getPixel(150, 50);
        assertTrue(Color.red(square) > 200 && Color.green(square) < 60 && Color.blue(square) < 60);
        assertTrue(Color.red(paper) > 200 && Color.green(paper) > 200 && Color.blue(paper) > 200);
        assertEquals("Images saved", ((android.widget.TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void anImageOfMyFilesIsShownAndClosed() throws Exception {
        File photo = ScanScreens.photo(dir, "cat.jpg", Color.BLUE, 40, 30);
        MyFile file = files.addFile(FileRepository.ROOT_ID, "Cat", photo.getPath(), null, FileRepository.AddMode.DEFAULT).blockingGet();
        ViewImageActivity screen = ScanScreens.open(ViewImageActivity.class, new Intent().putExtra("", file.id));
        ScanScreens.runUntil(() -> screen.currentFile != null);

        assertEquals("Cat", screen.currentFile.title);
        screen.binding.closeButton.performClick();
        assertTrue(screen.isFinishing());
    }

    private Document2 scan(String... pages) throws Exception {
        List<String> paths = new ArrayList<>();
        for (String page : pages) {
            paths.add(ScanScreens.photo(dir, page, Color.GREEN, 20, 20).getPath());
        }
        return DocumentRepository.getInstance().importImages(-1, "Scan", paths, DocumentRepository.ImportMode.DEFAULT).blockingGet();
    }

    @Test
    public void aScanPageOpensInItsTabsAndTheTabsSwitch() throws Exception {
        Document2 doc = scan("a.jpg", "b.jpg");
        List<Image2> pages = DocumentRepository.getInstance().listImages(doc.id).blockingGet();
        // the caller puts the scan's id, the page's id and the tab under the same key: the last wins (scan 1, page 1, tab 1)
        Intent intent = new Intent().putExtra("", doc.id).putExtra("", pages.get(0).id).putExtra("", 0).putExtra("", 1);
        ImageActivity screen = ScanScreens.open(ImageActivity.class, intent);
        ScanScreens.runUntil(() -> screen.pagerAdapter != null);

        assertEquals(pages.get(0).id, screen.image.id);
        assertEquals("Scan", screen.binding.toolbar.getTitle().toString());
        assertEquals("Page 1 of 2", screen.binding.pageText.getText().toString());
        assertEquals(1, screen.binding.viewPager.getCurrentItem());
        assertTrue(screen.pagerAdapter.getFragment(1) instanceof OcrResultFragment);

        screen.binding.tabLayout.getTabAt(0).performClick();
        ScanScreens.runUntil(() -> screen.pagerAdapter.getFragment(0) != null);
        assertEquals(0, screen.binding.viewPager.getCurrentItem());
        assertTrue(screen.pagerAdapter.getFragment(0) instanceof ImagePageFragment);

        screen.binding.tabLayout.getTabAt(2).performClick();
        ScanScreens.runUntil(() -> screen.pagerAdapter.getFragment(2) != null);
        assertEquals(2, screen.binding.viewPager.getCurrentItem());
        assertTrue(screen.pagerAdapter.getFragment(2) instanceof ImageListFragment);
    }

    /** Stores the OCR result on the scan's first page and opens it on its OCR result tab. */
    private static OcrResultFragment ocrTabOfAPageWith(Document2 doc, String result, int infoType, String info) {
        Image2 page = DocumentRepository.getInstance().listImages(doc.id).blockingGet().get(0);
        page.ocrResult = result;
        page.ocrInfoType = infoType;
        page.ocrInfo = info;
        io.reactivex.rxjava3.core.Completable.fromAction(() -> DocumentRepository.getInstance().database.imageDao.update(page))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).blockingAwait();
        // scan 1, page 1 and the OCR result tab (1), all under the one key
        ImageActivity screen = ScanScreens.open(ImageActivity.class, new Intent().putExtra("", 1));
        ScanScreens.runUntil(() -> screen.pagerAdapter != null && screen.pagerAdapter.getFragment(1) != null
                && ((OcrResultFragment) screen.pagerAdapter.getFragment(1)).imageRecord != null);
        return (OcrResultFragment) screen.pagerAdapter.getFragment(1);
    }

    @Test
    public void anEditedOcrTextIsSaved() throws Exception {
        Document2 doc = scan("a.jpg");
        OcrResultFragment ocr = ocrTabOfAPageWith(doc, "Hello", 2, "Hello");

        ocr.binding.textPanel.editButton.performClick();
        assertTrue(ocr.binding.textPanel.textEdit.isFocusableInTouchMode());
        ocr.binding.textPanel.textEdit.setText("Total 12");
        ocr.binding.textPanel.editButton.performClick();
        ScanScreens.runUntil(() -> !ocr.useAltIcon);

        Image2 stored = DocumentRepository.getInstance().listImages(doc.id).blockingGet().get(0);
        assertEquals("\"Total 12\"", stored.ocrInfo);
        assertEquals("The text is saved", ((android.widget.TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    /** A page whose stored OCR result is of the Google text form, which has no view, opens on the tab for what can't be shown. */
    @Test
    public void aGoogleTextResultOpensAsOneThatCantBeShown() throws Exception {
        Document2 doc = scan("a.jpg");
        OcrResultFragment ocr = ocrTabOfAPageWith(doc, "{\"text\":\"Hello\"}", 5, "{\"text\":\"Hello\"}");
        ScanScreens.runUntil(() -> ocr.binding.unknownBlock.getRoot().getVisibility() == android.view.View.VISIBLE);

        assertEquals(android.view.View.VISIBLE, ocr.binding.unknownBlock.getRoot().getVisibility());
    }

    @Test
    public void aPageThatIsGoneIsToldAndTheScreenCloses() {
        ImageActivity screen = ScanScreens.open(ImageActivity.class, new Intent().putExtra("", 999));
        ScanScreens.runUntil(screen::isFinishing);

        assertTrue(screen.isFinishing());
        assertEquals("The image can't be loaded", ((android.widget.TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void selectedPagesOfAScanAreDeleted() throws Exception {
        Document2 doc = scan("p1.jpg", "p2.jpg", "p3.jpg");
        List<Image2> pages = DocumentRepository.getInstance().listImages(doc.id).blockingGet();
        ManageImageActivity screen = ScanScreens.open(ManageImageActivity.class, new Intent().putExtra("", doc.id));
        ScanScreens.runUntil(() -> screen.adapter.getItemCount() == 3);
        RecyclerView list = screen.binding.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, screen.adapter.getSelectedItems().size());

        screen.binding.bottomMenu.findViewById(R.id.rp).performClick();
        ScanScreens.runUntil(() -> screen.adapter.getItemCount() == 2);

        List<Image2> left = DocumentRepository.getInstance().listImages(doc.id).blockingGet();
        assertEquals(Arrays.asList(pages.get(0).id, pages.get(2).id), Arrays.asList(left.get(0).id, left.get(1).id));
    }

    /** The pages screen with its list laid out, the given pages selected and the bottom menu's more sheet open. */
    private static ui.bottomsheet.MenuBottomSheetDialogFragment moreSheet(ManageImageActivity screen, int... rows) {
        RecyclerView list = screen.binding.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int row : rows) {
            list.findViewHolderForAdapterPosition(row).itemView.performClick();
        }
        screen.binding.bottomMenu.findViewById(R.id.se).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (ui.bottomsheet.MenuBottomSheetDialogFragment) screen.getSupportFragmentManager().getFragments().get(0);
    }

    private static int position(ui.bottomsheet.MenuBottomSheetDialogFragment sheet, int id) {
        int i = 0;
        while (sheet.adapter.getItemId(i) != id) i++;
        return i;
    }

    @Test
    public void aPageIsRenamedFromTheMoreSheet() throws Exception {
        Document2 doc = scan("r1.jpg", "r2.jpg");
        ManageImageActivity screen = ScanScreens.open(ManageImageActivity.class, new Intent().putExtra("", doc.id));
        ScanScreens.runUntil(() -> screen.adapter.getItemCount() == 2);
        ui.bottomsheet.MenuBottomSheetDialogFragment sheet = moreSheet(screen, 1);

        int rename = position(sheet, R.id.ss);
        sheet.gridView.performItemClick(null, rename, R.id.ss);
        ScanScreens.answerInput("Receipt");

        int id = screen.adapter.getImages().get(1).id;
        ScanScreens.runUntil(() -> "Receipt".equals(DocumentRepository.getInstance().listImages(doc.id).blockingGet().get(1).title));
        Image2 renamed = DocumentRepository.getInstance().listImages(doc.id).blockingGet().get(1);
        assertEquals(id, renamed.id);
        assertEquals("Receipt", renamed.title);
    }

    @Test
    public void renameIsOffWithTwoPagesSelected() throws Exception {
        Document2 doc = scan("s1.jpg", "s2.jpg");
        ManageImageActivity screen = ScanScreens.open(ManageImageActivity.class, new Intent().putExtra("", doc.id));
        ScanScreens.runUntil(() -> screen.adapter.getItemCount() == 2);
        ui.bottomsheet.MenuBottomSheetDialogFragment sheet = moreSheet(screen, 0, 1);

        assertFalse(sheet.adapter.isEnabled(position(sheet, R.id.ss)));
    }
}
