package com.nornezo.lorvetix.scan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.input.DialogInputExtKt;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What a person does on the scan screens, for the scan tests. */
final class ScanScreens {
    private ScanScreens() {
    }

    /** Opens a screen as its caller would, with the (empty-keyed) int extra. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        intent.setClassName("com.nornezo.lorvetix", type.getName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A photo file of one colour, as a gallery would hold. */
    static File photo(File dir, String name, int color, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The system photo picker hands back the file the person chose. */
    static void pickPhoto(Activity screen, File file) {
        Intent data = new Intent().setData(Uri.fromFile(file));
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, data);
    }

    /** Types into the open input dialog and presses OK. */
    static void answerInput(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        android.text.Editable input = DialogInputExtKt.getInputField(dialog).getText();
        input.clear();
        input.append(text);
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Lets the main looper and the background work run until the condition holds (at most 5 s). */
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

}
