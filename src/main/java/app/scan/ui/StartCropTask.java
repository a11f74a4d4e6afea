/*
 * Opens the crop screen for an image: run() records the list position on the fragment, then starts
 * StartCropActivity for a result with the first item's path in two extras and false in a third.
 */
package app.scan.ui;

import android.content.Intent;

import app.util.text.StringDecoder;
import app.data.entity.Image2;
import app.home.ActivityUtils;

import com.nornezo.lorvetix.activity.StartCropActivity;

import java.util.List;

public final class StartCropTask implements Runnable {
    public final MainFragment fragment;
    public final int position;
    public final List items;

    public StartCropTask(MainFragment fragment, int position, List items) {
        this.fragment = fragment;
        this.position = position;
        this.items = items;
    }

    @Override public void run() {
        // The position is stored before launching, so it is already set when the result for
        // request code 3333 comes back.
        fragment.pendingPosition = position;
        Intent intent = new Intent(fragment.getActivity(), StartCropActivity.class);
        // items must be non-empty, and its first element an Image2.
        intent.putExtra(StringDecoder.xorDecode(new byte[]{},new byte[]{}), ((Image2)items.get(0)).path);
        intent.putExtra(StringDecoder.xorDecode(new byte[]{},new byte[]{}), ((Image2)items.get(0)).path);
        intent.putExtra(StringDecoder.xorDecode(new byte[]{},new byte[]{}), false);
        ActivityUtils.startForResult(fragment.getActivity(), intent, 3333);
    }
}
