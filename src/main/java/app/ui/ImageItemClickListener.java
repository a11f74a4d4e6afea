package app.ui;

import android.view.View;

import app.data.entity.Image2;

/** A page row's click: selects or unselects the page. */
public final class ImageItemClickListener implements View.OnClickListener {
    public final ManageImageAdapter adapter;
    public final Image2 image;
    public final int position;

    public ImageItemClickListener(ManageImageAdapter adapter, Image2 image, int position) {
        this.adapter = adapter;
        this.image = image;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (!adapter.getSelectedIds().remove(Integer.valueOf(image.id))) {
            adapter.getSelectedIds().add(image.id);
        }
        adapter.notifyItemChanged(position);
    }
}
