/*
 * Span rule for the sectioned image grid: header rows fill a whole row, and every other item takes
 * one cell.
 */
package com.nornezo.lorvetix.imageselector;

import androidx.recyclerview.widget.GridLayoutManager;

public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final SelectAllImagesFragment fragment;

    public HeaderSpanSizeLookup(SelectAllImagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getSpanSize(int index) {
        SelectAllImagesFragment fragment = this.fragment;
        // Any item view type divisible by 6, such as 0 or 6, is treated as a header.
        boolean isHeader = fragment.adapter.getItemViewType(index) % 6 == 0;
        if (isHeader) {
            fragment.activity.header.getClass();
            // 4 equals the span count that SelectAllImagesFragment gives its grid layout manager,
            // so a header spans the full width.
            return 4;
        } else {
            return 1;
        }
    }
}
