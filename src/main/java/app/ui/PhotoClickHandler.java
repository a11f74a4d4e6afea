package app.ui;

import android.view.View;

/** A label of the one-photo camera's strip (PhotoTitleAdapter) is tapped: it becomes the chosen one. */
public final class PhotoClickHandler implements View.OnClickListener {
    public final PhotoTitleAdapter adapter;
    public final int position;

    public PhotoClickHandler(PhotoTitleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.selectPosition(position);
    }
}
