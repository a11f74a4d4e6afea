/*
 * Runs after ImageListLoader fills the fragment's items. It refreshes the adapter, sets the title
 * from the current folder, and switches between the content view and the empty view. It does
 * nothing once the activity is finishing.
 */
package com.nornezo.lorvetix.imageselector;

import android.view.View;

import app.data.entity.MyFile;
import function.ThrowingConsumer;
import app.util.text.StringDecoder;

public final class ListUpdateObserver implements ThrowingConsumer {
    public final Object target;

    public ListUpdateObserver(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object foldersList) {
        ImageSelectorFragment fragment = (ImageSelectorFragment) this.target;
        Boolean success = (Boolean) foldersList;

        // Returning early keeps it from touching the views of an activity that is closing.
        if (fragment.imagesActivity.isFinishing()) return;

        fragment.adapter.notifyDataSetChanged();

        MyFile image = fragment.image;
        int id;
        // A null current folder, which the loader's -2 mode sets, maps to id -2. That id takes the
        // default-title branch below.
        if (image == null) {
            id = -2;
        } else {
            id = image.id;
        }

        // Negative ids have no own title and use the default one.
        String title;
        if (id < 0) {
            title = StringDecoder.xorDecode(new byte[]{}, new byte[]{});
        } else {
            title = image.title;
        }

        fragment.binding.title.setText(title);

        if (fragment.items.size() == 0) {
            fragment.binding.contentView.setVisibility(View.INVISIBLE);
            fragment.binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            fragment.binding.contentView.setVisibility(View.VISIBLE);
            fragment.binding.emptyView.setVisibility(View.INVISIBLE);
        }
    }
}
