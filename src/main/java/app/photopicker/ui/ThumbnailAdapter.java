/*
 * RecyclerView adapter for the strip of photos already picked in GridPhotoPickerActivity. Entries
 * are GridPhoto objects and may share a path, so countByPath counts the matches and removeByPath
 * drops every copy, notifying each removed position. Each cell shows a badge for photos whose kind
 * is not NORMAL and connects its remove icon and image to click handlers.
 */
package app.photopicker.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.photoselector.GridPhotoPickerActivity;

import ai.ui.list.MultiActionClickListener;
import photomodel.GridPhoto;

import java.util.ArrayList;
import java.util.Iterator;

public final class ThumbnailAdapter extends RecyclerView.Adapter {
    public GridPhotoPickerActivity activity;
    public GridPhotoPickerActivity.ThumbnailCallback callback;
    public ArrayList<GridPhoto> items;

    public static final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final ImageView removeView;
        public final ImageView badgeView;

        public ThumbnailViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.vb);
            this.removeView = (ImageView) view.findViewById(R.id.wc);
            this.badgeView = (ImageView) view.findViewById(R.id.w6);
        }
    }

    /**
     * Linear scan that counts every entry whose path equals str; returns 0 when none match or the
     * list is empty.
     */
    public final int countByPath(String str) {
        Iterator<GridPhoto> it = this.items.iterator();
        int i = 0;
        while (it.hasNext()) {
            if (it.next().path.equals(str)) {
                i++;
            }
        }
        return i;
    }

    public final void removeByPath(String str) {
        ArrayList<GridPhoto> arrayList = this.items;
        // Walks backward so a removal never shifts indices still to be visited, and each
        // notifyItemRemoved gets an index valid at that moment. With paths [A, B, A], removing A
        // takes out index 2, then index 0, leaving [B].
        for (int i = arrayList.size() - 1; i >= 0; i--) {
            if (arrayList.get(i).path.equals(str)) {
                arrayList.remove(i);
                notifyItemRemoved(i);
            }
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder) viewHolder;
        GridPhoto photo = this.items.get(i);
        ImageView badgeView = thumbnailViewHolder.badgeView;
        ImageView imageView = thumbnailViewHolder.imageView;
        // Any kind other than NORMAL shows the badge.
        badgeView.setVisibility(photo.kind == GridPhoto.Kind.NORMAL ? View.INVISIBLE : View.VISIBLE);
        ((RequestBuilder) Glide.with((Context) this.activity).load(photo.uri).k(R.drawable.pk)).into(imageView);
        // Listeners are rebuilt on each bind so a recycled holder acts on the photo it now shows.
        thumbnailViewHolder.removeView.setOnClickListener(new MultiActionClickListener(this, thumbnailViewHolder, 1, photo));
        imageView.setOnClickListener(new ThumbnailClickListener(this, thumbnailViewHolder, photo));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ThumbnailViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.h0, viewGroup, false));
    }
}
