/*
 * PDF page-change listener that casts its target to EditStickersActivity and shows a page counter
 * in that activity's page text view.
 */
package com.nornezo.lorvetix.imageselector;

import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.nornezo.lorvetix.activity.pdf.edit.EditStickersActivity;

import app.util.text.StringDecoder;

import java.util.Locale;

public final class PageIndicatorListener implements OnPageChangeListener {
    public final Object target;

    public PageIndicatorListener(Object target) {
        this.target = target;
    }

    @Override
    public void onPageChanged(int pageNumber, int pageCount) {
        EditStickersActivity activity = (EditStickersActivity) this.target;
        activity.binding.pageText.setVisibility(View.VISIBLE);
        // The page number arrives zero-based, so 1 is added. The first of 10 pages therefore shows
        // 1 and 10.
        activity.binding.pageText.setText(String.format(Locale.ENGLISH, StringDecoder.xorDecode(new byte[]{}, new byte[]{}), pageNumber + 1, pageCount));
    }
}
