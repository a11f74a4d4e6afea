/*
 * Updates the watermark screen's page indicator on each page change. It makes the indicator
 * visible and formats the one-based page number together with the total page count.
 */
package app.edit;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.nornezo.lorvetix.activity.pdf.edit.EditWatermarkActivity;
import app.util.text.StringDecoder;

import java.util.Locale;

public final class WatermarkPageListener implements OnPageChangeListener {
    public final EditWatermarkActivity activity;

    public WatermarkPageListener(EditWatermarkActivity editWatermarkActivity) {
        this.activity = editWatermarkActivity;
    }

    @Override // com.github.barteksc.pdfviewer.listener.OnPageChangeListener
    public final void onPageChanged(int i, int i2) {
        EditWatermarkActivity editWatermarkActivity = this.activity;
        editWatermarkActivity.binding.pageText.setVisibility(0);
        // Adding 1 to the zero-based index means the last of 5 pages passes 5 and 5. The pattern
        // is decoded at runtime, and Locale.ENGLISH keeps the digits Western.
        editWatermarkActivity.binding.pageText.setText(String.format(Locale.ENGLISH, StringDecoder.xorDecode(new byte[]{}, new byte[]{}), Integer.valueOf(i + 1), Integer.valueOf(i2)));
    }
}
