package com.nornezo.lorvetix.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;

import androidx.recyclerview.widget.RecyclerView;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.SelectPdfPageSizeActivity;
import com.nornezo.lorvetix.activity.pdf.edit.EditPagesActivity;
import com.nornezo.lorvetix.layer.data.core.FileRepository;

import app.data.entity.MyFile;
import app.edit.PagesItemTouchCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** A PDF's pages: turn, delete, reorder and add a blank page, then save the rewritten PDF. */
@RunWith(RobolectricTestRunner.class)
public class EditPagesTest {

    /** A PDF in my files whose pages are 200, 300 and 400 points wide. */
    static MyFile pdf() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pages.pdf");
        Document document = new Document(new Rectangle(200, 300));
        PdfWriter.getInstance(document, new FileOutputStream(file));
        document.open();
        for (int i = 0; i < 3; i++) {
            document.setPageSize(new Rectangle(300 + 100 * i, 300));
            document.add(new Paragraph("Page " + (i + 1)));
            document.newPage();
        }
        document.close();
        return FileRepository.getInstance().addFile(FileRepository.ROOT_ID, "Pages", file.getAbsolutePath(), null,
                FileRepository.AddMode.DEFAULT).blockingGet();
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

    static EditPagesActivity open(int fileId) {
        Intent intent = new Intent().putExtra("", fileId);
        intent.setClassName("com.nornezo.lorvetix", EditPagesActivity.class.getName());
        EditPagesActivity screen = Robolectric.buildActivity(EditPagesActivity.class, intent).setup().get();
        runUntil(() -> screen.isFinishing() || screen.pageAdapter.getItemCount() > 0);
        return screen;
    }

    static RecyclerView.ViewHolder page(EditPagesActivity screen, int position) {
        RecyclerView list = screen.binding.pageList;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void turnsDeletesAndReordersPagesAndSavesThePdf() throws Exception {
        MyFile file = pdf();
        EditPagesActivity screen = open(file.id);
        assertEquals(3, screen.pageAdapter.getItemCount());
        Menu menu = screen.binding.bottomNavigation.getMenu();
        assertFalse(menu.findItem(R.id.rp).isEnabled());

        page(screen, 0).itemView.performClick();
        menu.performIdentifierAction(R.id.sw, 0);
        page(screen, 0).itemView.performClick();
        page(screen, 1).itemView.performClick();
        menu.performIdentifierAction(R.id.rp, 0);
        assertEquals(2, screen.pageAdapter.getItemCount());
        new PagesItemTouchCallback(screen).onMove(screen.binding.pageList, page(screen, 0), page(screen, 1));

        screen.binding.save.performClick();
        runUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        PdfReader reader = new PdfReader(file.path);
        assertEquals(2, reader.getNumberOfPages());
        assertEquals(400, reader.getPageSize(1).getWidth(), 0.1);
        assertEquals(0, reader.getPageRotation(1));
        assertEquals(200, reader.getPageSize(2).getWidth(), 0.1);
        assertEquals(90, reader.getPageRotation(2));
    }

    @Test
    public void addsABlankPageOfTheChosenSize() throws Exception {
        MyFile file = pdf();
        EditPagesActivity screen = open(file.id);
        screen.binding.bottomNavigation.getMenu().performIdentifierAction(R.id.r9, 0);
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(SelectPdfPageSizeActivity.class.getName(), asked.getComponent().getClassName());
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("", "A5"));
        assertEquals(4, screen.pageAdapter.getItemCount());

        screen.binding.save.performClick();
        runUntil(screen::isFinishing);
        PdfReader reader = new PdfReader(file.path);
        assertEquals(4, reader.getNumberOfPages());
        assertEquals(420, reader.getPageSize(4).getWidth(), 0.1);
        assertEquals(595, reader.getPageSize(4).getHeight(), 0.1);
    }

    @Test
    public void aFileThatIsGoneClosesTheScreen() {
        assertTrue(open(12345).isFinishing());
    }
}
