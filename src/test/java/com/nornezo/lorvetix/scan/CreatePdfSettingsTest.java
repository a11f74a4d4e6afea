package com.nornezo.lorvetix.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.SelectPdfPageSizeActivity;
import com.nornezo.lorvetix.activity.pdf.create.CreatePdfSettingsActivity;
import com.nornezo.lorvetix.layer.data.core.PdfPageOrientation;
import com.nornezo.lorvetix.layer.data.core.PdfTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The PDF settings (CreatePdfSettingsActivity), opened as the scans tab's menu opens it. */
@RunWith(RobolectricTestRunner.class)
public class CreatePdfSettingsTest {
    private static CreatePdfSettingsActivity open() {
        return ScanScreens.open(CreatePdfSettingsActivity.class, new Intent().putExtra("", -1));
    }

    @Test
    public void theOrientationIsPickedFromItsListAndThePageSizeFromItsScreen() {
        CreatePdfSettingsActivity screen = open();
        assertEquals(screen.getString(R.string.u1), screen.binding.orientationItem.rightText.getText().toString());

        screen.binding.orientationItem.performClick();
        RecyclerView list = DialogListExtKt.getRecyclerView((MaterialDialog) ScanScreens.latestDialog());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(PdfPageOrientation.LANDSCAPE, screen.settings.orientation);
        assertEquals(screen.getString(R.string.u2), screen.binding.orientationItem.rightText.getText().toString());

        screen.binding.pageSizeItem.performClick();
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(SelectPdfPageSizeActivity.class.getName(), asked.getComponent().getClassName());
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("", "A5"));
        assertEquals("A5", screen.settings.subject);
    }

    @Test
    public void aLayoutOtherThanFreeKeepsItsOrientation() {
        CreatePdfSettingsActivity screen = open();
        RecyclerView templates = screen.binding.recyclerView;
        templates.measure(0, 0);
        templates.layout(0, 0, 1080, 300);
        templates.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.a8y).performClick();
        assertEquals(PdfTemplate.TWO_PER_PAGE, screen.settings.template);

        screen.binding.orientationItem.performClick();
        assertEquals(null, ScanScreens.latestDialog());
        assertEquals(PdfPageOrientation.AUTO_FIT, screen.settings.orientation);
    }

    @Test
    public void theFileNameIsTypedOverTheOneShown() {
        CreatePdfSettingsActivity screen = open();
        screen.binding.titleItem.performClick();
        ScanScreens.answerInput("Invoice.pdf");
        assertEquals("Invoice.pdf", screen.binding.titleItem.rightText.getText().toString());
        assertTrue(screen.settings.author.endsWith("/Invoice.pdf"));
    }
}
