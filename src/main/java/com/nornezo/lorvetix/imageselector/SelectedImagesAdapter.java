/*
 * Shows the picked items as thumbnails in a horizontal list, each with remove, open and rotate
 * controls. The items come from the shared ImageSelectionManager, so the item count and positions
 * always follow its selectedItems list. Each bind loads the image through Glide from the first
 * available source, applies the stored rotation, and installs fresh listeners bound to that row's
 * item and holder.
 */
package com.nornezo.lorvetix.imageselector;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.entity.Image2;
import app.data.entity.MyFile;

import com.bumptech.glide.Glide;
import com.google.android.gms.internal.measurement.f2_2;
import com.nornezo.lorvetix.R;

public final class SelectedImagesAdapter extends RecyclerView.Adapter {
    /**
     * These three fields are assigned by the activity after construction and must be set before
     * the list first binds.
     */
    public SelectAllImagesActivity activity;
    public ImageSelectionManager selection;
    public f2_2 listener;

    public SelectedImagesAdapter() {
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder viewHolder = (ImageViewHolder) holder;
        SelectAllImagesActivity activity = this.activity;
        // Every selected entry is expected to be a UriItemHolder; any other type fails this cast.
        UriItemHolder item = (UriItemHolder) selection.selectedItems.get(position);

        Uri uri = item.uri;
        MyFile file = item.file;
        Image2 album = item.album;
        // Source priority is URI, then scan image path, then file path; the placeholder shows
        // until loading finishes.
        if (uri != null) {
            Glide.with(activity).load(item.uri).placeholder(R.drawable.pk).into(viewHolder.thumbnail);
        } else if (album != null) {
            Glide.with(activity).load(album.path).placeholder(R.drawable.pk).into(viewHolder.thumbnail);
        } else if (file != null) {
            Glide.with(activity).load(file.path).placeholder(R.drawable.pk).into(viewHolder.thumbnail);
        }

        // Applies the stored quarter-turn angle, which RotateClickListener advances by 90 degrees.
        viewHolder.thumbnail.setRotation(item.position);

        // New listeners are created on each bind so they capture this row's current item instead
        // of one from a recycled row.
        viewHolder.removeButton.setOnClickListener(new RemoveSelectionClickListener(this, viewHolder));
        viewHolder.thumbnail.setOnClickListener(new ItemClickListener(item, viewHolder, this));
        viewHolder.rotateButton.setOnClickListener(new RotateClickListener(item, viewHolder, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hf, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return selection.selectedItems.size();
    }

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final ImageView removeButton;
        public final ImageView rotateButton;

        /**
         * The child views are looked up once per holder and then reused on every bind.
         */
        public ImageViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.vb);
            removeButton = itemView.findViewById(R.id.wc);
            rotateButton = itemView.findViewById(R.id.we);
        }
    }
}
