package com.nornezo.lorvetix.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.SelectPdfPageSizeActivity;
import com.nornezo.lorvetix.layer.data.core.PageSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.ScaleHintDialog;

/** The page size picker's custom size: the dialog (DialogClickHandler 0) checks the name, the range and duplicates. */
@RunWith(RobolectricTestRunner.class)
public class PageSizeDialogTest {
    @org.junit.Before
    public void freshBus() {
        com.nornezo.lorvetix.ads.Ads.freshBus();
    }


    private static ScaleHintDialog openDialog(SelectPdfPageSizeActivity screen) {
        screen.findViewById(R.id.pdf_add_size).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (ScaleHintDialog) ShadowDialog.getLatestDialog();
    }

    private static void answer(ScaleHintDialog dialog, String name, String width, String height) {
        dialog.binding.nameEdit.setText(name);
        dialog.binding.widthEdit.setText(width);
        dialog.binding.heightEdit.setText(height);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void aCustomSizeInInchesIsAddedInPoints() {
        SelectPdfPageSizeActivity screen = PdfPickersTest.open(SelectPdfPageSizeActivity.class, new Intent());
        int count = screen.adapter.getItemCount();
        ScaleHintDialog dialog = openDialog(screen);
        assertTrue(dialog.binding.pointRadio.isChecked());
        dialog.binding.inchRadio.setChecked(true);

        answer(dialog, "Card", "3.5", "2");

        assertEquals(count + 1, screen.adapter.getItemCount());
        PageSize added = screen.adapter.getItems().get(count);
        assertEquals("Card", added.name);
        assertEquals(252f, added.width, 0f);
        assertEquals(144f, added.height, 0f);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aSizeWithoutNameOutOfRangeOrTakenIsRefused() {
        SelectPdfPageSizeActivity screen = PdfPickersTest.open(SelectPdfPageSizeActivity.class, new Intent());
        int count = screen.adapter.getItemCount();
        answer(openDialog(screen), "", "100", "100");
        assertEquals(screen.getString(R.string.a4m), toastText());
        answer(openDialog(screen), "Tiny", "2", "100");
        assertEquals(screen.getString(R.string.a4l), toastText());
        answer(openDialog(screen), "A4", "100", "100");
        assertEquals(screen.getString(R.string.a4k), toastText());

        assertEquals(count, screen.adapter.getItemCount());
    }
}
