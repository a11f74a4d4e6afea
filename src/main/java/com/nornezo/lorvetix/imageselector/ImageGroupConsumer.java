/*
 * Receives the loaded (document, images) pairs on the main thread and adds one ImageListAdapter
 * section per pair. It then refreshes the whole list and shows the recycler view only when there
 * are items.
 */
package com.nornezo.lorvetix.imageselector;

import android.util.Pair;

import app.data.entity.Document2;
import function.ThrowingConsumer;

import java.util.Iterator;
import java.util.List;

public final class ImageGroupConsumer implements ThrowingConsumer {
    public final SelectAllImagesFragment fragment;

    public ImageGroupConsumer(SelectAllImagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object groups) throws Throwable {
        SelectAllImagesFragment fragment = this.fragment;
        Iterator iterator = ((List) groups).iterator();

        while (iterator.hasNext()) {
            Pair group = (Pair) iterator.next();
            // Each pair's first value is the Document2 and its second value is that document's
            // image list. Sections keep the order of the incoming list.
            fragment.adapter.addSection(new ImageListAdapter(fragment.activity, (Document2) group.first, (List) group.second, new PageIndicatorListener(fragment)));
        }

        fragment.adapter.notifyDataSetChanged();
        // With zero items the recycler view is set to 8 (GONE); otherwise it is set to 0
        // (VISIBLE).
        if (fragment.adapter.getItemCount() == 0) {
            fragment.binding.recyclerView.setVisibility(8);
        } else {
            fragment.binding.recyclerView.setVisibility(0);
        }
    }
}
