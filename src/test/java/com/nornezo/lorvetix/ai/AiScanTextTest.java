package com.nornezo.lorvetix.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.ai.ui.AiScanTextActivity;
import com.nornezo.lorvetix.ai.ui.AiTextNotebookActivity;
import com.nornezo.lorvetix.ai.ui.OcrTakeTextActivity;
import com.nornezo.lorvetix.layer.data.core.ScanService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.function.BooleanSupplier;

/** The scan-text screen: text from the OCR input, kept in the AI notebook, which lists and deletes it. */
@RunWith(RobolectricTestRunner.class)
public class AiScanTextTest {
    @org.junit.Before
    public void freshBus() {
        com.nornezo.lorvetix.ads.Ads.freshBus();
    }

    private static void runUntil(BooleanSupplier done) {
        runFor(500, done);
    }

    /** Lets the app's work run a while (nothing to wait for: what must not happen). */
    private static void settle() {
        runFor(30, () -> false);
    }

    private static void runFor(int rounds, BooleanSupplier done) {
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static int notebookSize() {
        return Single.fromCallable(() -> ScanService.getInstance().database.historyDao.getAll().size())
                .subscribeOn(Schedulers.io()).blockingGet();
    }

    /** Opens the screen as the home tab does; it asks the OCR input for a text at once, which hands back [text]. */
    private static AiScanTextActivity openWithText(String text) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiScanTextActivity.class);
        AiScanTextActivity screen = Robolectric.buildActivity(AiScanTextActivity.class, intent).setup().get();
        ShadowActivity shadow = shadowOf(screen);
        Intent asked = shadow.getNextStartedActivityForResult().intent;
        assertEquals(OcrTakeTextActivity.class.getName(), asked.getComponent().getClassName());
        shadow.receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("", text));
        return screen;
    }

    @Test
    public void theTextReadIsKeptInTheNotebookWhichDeletesIt() {
        AiScanTextActivity screen = openWithText("Hello notebook");
        assertEquals("Hello notebook", screen.binding.resultText.getText().toString());

        // save keeps the text in the notebook (once: the same text again is not added)
        int before = notebookSize();
        screen.binding.imageButton4.performClick();
        runUntil(() -> notebookSize() == before + 1);
        screen.binding.imageButton4.performClick();
        settle();
        assertEquals(before + 1, notebookSize());

        // the notebook button opens the notebook, which lists it
        screen.binding.textView2.performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(AiTextNotebookActivity.class.getName(), open.getComponent().getClassName());
        AiTextNotebookActivity notebook = Robolectric.buildActivity(AiTextNotebookActivity.class, open).setup().get();
        RecyclerView list = notebook.binding.recyclerView;
        runUntil(() -> list.getAdapter().getItemCount() == before + 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View row = list.getChildAt(0);

        // a second tap while the first delete runs drops nothing more, and crashes nothing
        java.util.concurrent.atomic.AtomicReference<Throwable> crash = new java.util.concurrent.atomic.AtomicReference<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash.set(e));
        try {
            row.findViewById(R.id.uh).performClick();
            row.findViewById(R.id.uh).performClick();
            runUntil(() -> notebookSize() == before);
            runUntil(() -> list.getAdapter().getItemCount() == before);
            settle();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        assertEquals(before, list.getAdapter().getItemCount());
        assertNull(crash.get());
    }

    @Test
    public void clearEmptiesTheTextAndAnEmptyTextIsNotKept() {
        AiScanTextActivity screen = openWithText("Some words");
        screen.binding.iconButton2.performClick();
        assertEquals("", screen.binding.resultText.getText().toString());

        int before = notebookSize();
        screen.binding.imageButton4.performClick();
        settle();
        assertEquals(before, notebookSize());

        screen.binding.iconButton1.performClick();
        assertTrue(screen.isFinishing());
    }
}
