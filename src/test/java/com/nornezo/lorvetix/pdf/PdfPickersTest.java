package com.nornezo.lorvetix.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.SelectFontActivity;
import com.nornezo.lorvetix.activity.SelectOcrLangActivity;
import com.nornezo.lorvetix.activity.SelectPdfPageSizeActivity;
import com.nornezo.lorvetix.layer.data.core.PageSize;
import com.nornezo.lorvetix.layer.data.core.ScanService;

import app.ui.FontManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** The settings tab's pickers: page size, OCR languages, font; each returns its choice, which ScanService keeps. */
@RunWith(RobolectricTestRunner.class)
public class PdfPickersTest {

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        intent.setClassName("com.nornezo.lorvetix", type.getName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static View row(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.pdf_list);
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static Intent confirm(Activity screen) {
        screen.findViewById(R.id.pdf_confirm).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return shadowOf(screen).getResultIntent();
    }

    @Test
    public void thePageSizePickerChecksTheCallersSizeAndReturnsTheOneChosen() {
        SelectPdfPageSizeActivity screen = open(SelectPdfPageSizeActivity.class, new Intent().putExtra("", "A5"));
        assertEquals("A5", screen.adapter.getItems().get(screen.adapter.getSelectedIndex()).name);
        row(screen, 4).findViewById(R.id.j2).performClick();
        String chosen = confirm(screen).getStringExtra("");
        assertEquals("Letter", chosen);

        ScanService.getInstance().setPageName(chosen);
        PageSize size = ScanService.getInstance().getPageSize();
        assertEquals(612f, size.width, 0f);
        assertEquals(792f, size.height, 0f);
    }

    @Test
    public void aStandardPageSizeStaysButOneTheUserAddedIsRemovedOnConfirm() {
        ScanService.getInstance().getPageSizes().add(new PageSize("Card", 243f, 153f));
        SelectPdfPageSizeActivity screen = open(SelectPdfPageSizeActivity.class, new Intent().putExtra("", "Card"));
        int count = screen.adapter.getItemCount();

        row(screen, 0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.d6), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals(count, screen.adapter.getItemCount());

        row(screen, count - 1).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();
        assertEquals(count - 1, screen.adapter.getItemCount());
        assertEquals(count - 1, ScanService.getInstance().getPageSizes().size());
        assertEquals("A3", ScanService.getInstance().getPageSize().name);
    }

    @Test
    public void theOcrLanguagePickerTogglesLanguagesAndReturnsTheCheckedOnes() {
        SelectOcrLangActivity screen = open(SelectOcrLangActivity.class,
                new Intent().putStringArrayListExtra("", ScanService.getOcrLanguages()));
        row(screen, 1).findViewById(R.id.j2).performClick();
        row(screen, 0).findViewById(R.id.j2).performClick();
        ArrayList<String> chosen = confirm(screen).getStringArrayListExtra("");
        assertEquals(Arrays.asList("deu"), chosen);

        ScanService.getInstance().setNames(chosen);
        assertEquals(Arrays.asList("deu"), ScanService.getInstance().getNames());
    }

    @Test
    public void theFontPickerReturnsTheCheckedFontOrNoneWhenUnchecked() {
        SelectFontActivity screen = open(SelectFontActivity.class, new Intent());
        assertEquals(-1, screen.adapter.selectedPosition);
        row(screen, 2).performClick();
        String chosen = confirm(screen).getStringExtra("");
        FontManager.INSTANCE.setSelectedFont(chosen);
        assertNotNull(FontManager.INSTANCE.findSelectedEntry());

        SelectFontActivity again = open(SelectFontActivity.class, new Intent().putExtra("", chosen));
        row(again, again.adapter.selectedPosition).performClick();
        assertEquals(null, confirm(again).getStringExtra(""));
    }
}
