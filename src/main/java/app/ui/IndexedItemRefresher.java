/*
 * Runnable that walks a PdfPageAdapter2's pages list and calls notifyItemChanged for each page
 * whose thumbnailPage equals the stored itemType, leaving other rows alone.
 */
package app.ui;

import java.util.ArrayList;

public final class IndexedItemRefresher implements Runnable {
    public final PdfPageAdapter2 adapter;
    public final int itemType;

    public IndexedItemRefresher(PdfPageAdapter2 adapter, int itemType) {
        this.adapter = adapter;
        this.itemType = itemType;
    }

    @Override
    public final void run() {
        PdfPageAdapter2 adapter = this.adapter;
        ArrayList pages = adapter.pages;
        int size = pages.size();
        int position = 0;
        int index = 0;
        // Position tracks the index of the element just read, and the negative check guards
        // against int overflow. Example: thumbnailPage values 2, 5, 2 with itemType 2 refresh
        // positions 0 and 2.
        while (index < size) {
            Object item = pages.get(index);
            index++;
            int nextPosition = position + 1;
            if (position < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
            }
            // Each element is cast to CreateLitePdfPage, so the list must hold only that type.
            if (((CreateLitePdfPage) item).thumbnailPage == itemType) {
                adapter.notifyItemChanged(position);
            }
            position = nextPosition;
        }
    }
}
