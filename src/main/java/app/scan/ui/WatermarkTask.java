/*
 * Opens the watermark editor for an image: run() stores the list position on the fragment, then
 * launches WatermarkActivity with the first item's path under request code 3333.
 */
package app.scan.ui;

import com.nornezo.lorvetix.activity.image.watermark.WatermarkActivity;

import app.data.entity.Image2;

import java.util.List;

public final class WatermarkTask implements Runnable {
    public final MainFragment fragment;
    public final int position;
    public final List items;

    public WatermarkTask(MainFragment fragment, int position, List items) {
        this.fragment = fragment;
        this.position = position;
        this.items = items;
    }

    @Override public void run() {
        fragment.pendingPosition = position;
        // items must be non-empty; the same request code 3333 is used when starting a crop.
        WatermarkActivity.launch(fragment.getActivity(), ((Image2)items.get(0)).path, 3333);
    }
}
