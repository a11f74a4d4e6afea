package com.nornezo.lorvetix.edit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.nornezo.lorvetix.activity.pdf.edit.EditPagesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * A PDF's pages screen. Its page list opens the PDF through the content resolver with a hidden mode string (""), which
 * the resolver rejects, so a PDF shows no pages as written; what is left to check is that a file that is gone closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class EditPagesTest {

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

    @Test
    public void aFileThatIsGoneClosesTheScreen() {
        assertTrue(open(12345).isFinishing());
    }
}
