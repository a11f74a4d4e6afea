/*
 * Shows the page indicator on the add-text screen whenever the PDF viewer reports a page change,
 * and formats a one-based page number together with the page count.
 */
package app.edit;

import android.content.Context;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import app.util.text.StringDecoder;
import com.nornezo.lorvetix.activity.pdf.edit.EditAddTextActivity;

import java.util.Locale;

public final class AddTextPageListener implements OnPageChangeListener {
    public final Context context;

    public AddTextPageListener(Context context) {
        this.context = context;
    }

    @Override // com.github.barteksc.pdfviewer.listener.OnPageChangeListener
    public void onPageChanged(int i, int i2) {
        // The context given to the constructor must be an EditAddTextActivity, or this cast throws
        // ClassCastException.
        EditAddTextActivity editAddTextActivity = (EditAddTextActivity) this.context;
        editAddTextActivity.binding.pageText.setVisibility(0);
        // i is zero-based, so the first of 12 pages is formatted with 1 and 12. The format pattern
        // is decoded at runtime, and Locale.ENGLISH keeps the digits Western.
        editAddTextActivity.binding.pageText.setText(String.format(Locale.ENGLISH, StringDecoder.xorDecode(new byte[]{}, new byte[]{}), Integer.valueOf(i + 1), Integer.valueOf(i2)));
    }
}
