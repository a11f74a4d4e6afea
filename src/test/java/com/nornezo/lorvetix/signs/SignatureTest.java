package com.nornezo.lorvetix.signs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.input.DialogInputExtKt;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.ManageSignatureActivity;
import com.nornezo.lorvetix.activity.SignatureActivity;
import com.nornezo.lorvetix.layer.data.core.DataRepository;
import com.nornezo.lorvetix.layer.data.core.ScanService;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.data.entity.Signature;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignatureTest {

    @Before
    public void freshStores() throws Exception {
        // the repository and the default bus outlive a test; the database and main looper don't
        DataRepository.instance = null;
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    static void runUntil(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    static List<Signature> stored() {
        return Single.fromCallable(() -> ScanService.getInstance().db.signatureDao.getAll())
                .subscribeOn(Schedulers.io()).blockingGet();
    }

    /** Draws a stroke on the pad and saves it, as the signature screen's save button does. */
    static SignatureActivity drawAndSave() {
        SignatureActivity screen = Robolectric.buildActivity(SignatureActivity.class).setup().visible().get();
        SignatureActivity.PadView pad = screen.binding.pad;
        pad.layout(0, 0, 400, 200);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 100, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 380, 150, 0));
        screen.binding.saveButton.performClick();
        runUntil(() -> !screen.adapter.items.isEmpty());
        return screen;
    }

    @Test
    public void aDrawnSignatureIsSavedAndListed() {
        SignatureActivity screen = drawAndSave();

        List<Signature> saved = stored();
        assertEquals(1, saved.size());
        assertEquals(saved.get(0), screen.adapter.items.get(0));
        Bitmap image = BitmapFactory.decodeFile(saved.get(0).path);
        assertEquals(400, image.getWidth());
        assertTrue(Color.alpha(image.getPixel(200, 40)) > 0);
    }

    @Test
    public void nothingIsSavedFromAnEmptyPad() {
        SignatureActivity screen = Robolectric.buildActivity(SignatureActivity.class).setup().visible().get();
        screen.binding.saveButton.performClick();
        runUntil(() -> false);

        assertTrue(stored().isEmpty());
        assertTrue(screen.adapter.items.isEmpty());
    }

    @Test
    public void aTappedSignatureGoesBackToTheCaller() {
        SignatureActivity screen = drawAndSave();
        screen.binding.signatureList.measure(400, 800);
        screen.binding.signatureList.layout(0, 0, 400, 800);
        screen.binding.signatureList.getChildAt(0).performClick();

        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(stored().get(0).path, result.getStringExtra(SignatureActivity.EXTRA_PATH));
    }

    private static ManageSignatureActivity manage() {
        ManageSignatureActivity screen = Robolectric.buildActivity(ManageSignatureActivity.class).setup().visible().get();
        runUntil(() -> !screen.adapter.items.isEmpty());
        screen.binding.signatureList.measure(400, 800);
        screen.binding.signatureList.layout(0, 0, 400, 800);
        return screen;
    }

    @Test
    public void aPickedSignatureIsDeletedWithItsImage() {
        drawAndSave();
        String path = stored().get(0).path;
        ManageSignatureActivity screen = manage();
        assertFalse(screen.binding.bottomMenu.getMenu().findItem(R.id.rp).isEnabled());
        screen.binding.signatureList.getChildAt(0).performClick();
        assertTrue(screen.binding.bottomMenu.getMenu().findItem(R.id.rp).isEnabled());

        screen.handleMenuItem(R.id.rp);
        runUntil(screen::isFinishing);

        assertTrue(stored().isEmpty());
        assertFalse(new File(path).exists());
    }

    @Test
    public void aPickedSignatureIsRenamed() {
        drawAndSave();
        ManageSignatureActivity screen = manage();
        screen.binding.signatureList.getChildAt(0).performClick();

        screen.handleMenuItem(R.id.ss);
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogInputExtKt.getInputField(dialog).setText("Mine");
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        runUntil(() -> "Mine".equals(stored().get(0).title));

        assertEquals("Mine", stored().get(0).title);
    }
}
