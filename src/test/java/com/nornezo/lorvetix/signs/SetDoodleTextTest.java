package com.nornezo.lorvetix.signs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;

import com.nornezo.lorvetix.activity.SelectFontActivity;
import com.nornezo.lorvetix.activity.image.doodle.SetDoodleTextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SetDoodleTextTest {

    /** Opens the text screen as the add-text editor does for a new text. */
    private static SetDoodleTextActivity open() {
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        SetDoodleTextActivity.startForResult(editor, null, 28, Color.BLACK, 100, 200, null, Typeface.NORMAL, false, 1111);
        Intent started = shadowOf(editor).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(SetDoodleTextActivity.class, started).setup().get();
    }

    @Test
    public void theStyledTextIsPreviewedAndHandedBack() {
        SetDoodleTextActivity screen = open();
        screen.binding.editText.setText("Approved");
        screen.binding.boldButton.performClick();
        screen.binding.toggleButton.performClick();

        assertEquals("Approved", screen.binding.preview.getText().toString());
        assertTrue(screen.binding.preview.getTypeface().isBold());
        assertEquals(Typeface.BOLD, screen.textStyle);
        assertTrue(screen.toggleState);

        screen.binding.doneButton.performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void anEmptyTextClosesWithoutAResult() {
        SetDoodleTextActivity screen = open();
        screen.binding.doneButton.performClick();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    @Test
    public void theFontIsChosenOnTheFontScreen() {
        SetDoodleTextActivity screen = open();
        screen.binding.fontButton.performClick();

        org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SelectFontActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(1111, next.requestCode);
    }
}
