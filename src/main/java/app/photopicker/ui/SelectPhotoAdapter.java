/*
 * RecyclerView adapter for the photos chosen in SelectPhotoActivity. Each cell loads a PhotoItem's
 * uri with Glide and connects its remove icon and image to click handlers, which receive the
 * adapter, the holder and the item.
 */
package app.photopicker.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.photoselector.SelectPhotoActivity;

import app.photopicker.data.PhotoItem;
import app.ui.ItemClickListener;
import app.ui.ViewClickDispatcher;

import java.util.ArrayList;

public final class SelectPhotoAdapter extends RecyclerView.Adapter {
    public SelectPhotoActivity activity;
    public ArrayList<PhotoItem> items;
    public SelectPhotoActivity.PhotoListCallback callback;

    /**
     * Looks up the image, remove icon and badge views by the same ids and layout that
     * ThumbnailAdapter's holder uses.
     */
    public static final class SelectPhotoViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final ImageView removeView;
        public final ImageView badgeView;

        public SelectPhotoViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.vb);
            this.removeView = (ImageView) view.findViewById(R.id.wc);
            this.badgeView = (ImageView) view.findViewById(R.id.w6);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SelectPhotoViewHolder photoViewHolder = (SelectPhotoViewHolder) viewHolder;
        PhotoItem photoItem = this.items.get(i);
        // The badge is hidden on every bind, so no cell here shows it. If the uri fails to load,
        // Glide shows R.drawable.pk.
        photoViewHolder.badgeView.setVisibility(View.INVISIBLE);
        ((RequestBuilder<Drawable>) Glide.with((Context) this.activity).load(photoItem.uri).error(R.drawable.pk)).into(photoViewHolder.imageView);
        // Both listeners are recreated on each bind so a recycled holder acts on the item now
        // shown, not on the one it held before.
        photoViewHolder.removeView.setOnClickListener(new ViewClickDispatcher(this, photoViewHolder, 2, photoItem));
        photoViewHolder.imageView.setOnClickListener(new ItemClickListener(this, photoViewHolder, photoItem, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SelectPhotoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.h0, viewGroup, false));
    }
}
