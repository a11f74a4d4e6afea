/*
 * RecyclerView adapter for the photo picker grid. When hasCameraHeader is set, position 0 is a
 * camera cell and each later position maps to the photo one index lower. Photo cells show a badge
 * with how many times their path occurs in the picker's selected list. Thumbnails load with Glide,
 * and each photo cell gets click and long-click listeners that select photos or start drag
 * selection.
 */
package app.photopicker.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.photoselector.GridPhotoPickerActivity;

import clicks.AdapterClickListener;
import photomodel.GridPhoto;

import java.util.ArrayList;

public final class PhotoGridAdapter extends RecyclerView.Adapter {
    /**
     * Read by PhotoClickListener; while it is null, photo clicks are ignored.
     */
    public GridPhotoPickerActivity activity;
    public GridPhotoPickerActivity pickerActivity;
    /**
     * Gives access to the picker's selected list for badge counts and to its drag-select listener;
     * it must be set before any photo cell binds.
     */
    public GridPhotoPickerActivity.HeaderCallback headerCallback;
    public boolean hasCameraHeader;
    public ArrayList<GridPhoto> photos;

    public static final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ViewGroup itemContainer;
        public View badgeBackground;
        public TextView countBadge;
        public ViewGroup cameraButton;

        public PhotoViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public final int getItemCount() {
        // With 5 photos and a camera header this returns 6.
        return this.photos.size() + (this.hasCameraHeader ? 1 : 0);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) viewHolder;
        boolean hasHeader = this.hasCameraHeader;
        View cameraButton = photoViewHolder.cameraButton;
        View itemContainer = photoViewHolder.itemContainer;
        View badgeBackground = photoViewHolder.badgeBackground;
        TextView countBadge = photoViewHolder.countBadge;
        // The camera cell hides the photo container and returns before any photo is read, so it
        // gets no photo listeners.
        if (hasHeader && i == 0) {
            cameraButton.setVisibility(View.VISIBLE);
            itemContainer.setVisibility(View.INVISIBLE);
            photoViewHolder.cameraButton.setOnClickListener(new AdapterClickListener(this, 2));
            return;
        }
        cameraButton.setVisibility(View.INVISIBLE);
        itemContainer.setVisibility(View.VISIBLE);
        // For example, with the header present, position 3 shows the photo at index 2.
        int index = hasHeader ? i - 1 : i;
        GridPhoto photo = this.photos.get(index);
        GridPhotoPickerActivity.HeaderCallback headerCallback = this.headerCallback;
        String path = photo.path;
        // A photo selected twice shows 2, and a count of 0 hides both badge views. Both branches
        // set visibility because holders are recycled.
        int count = headerCallback.this$0.selectedAdapter.countByPath(path);
        if (count > 0) {
            countBadge.setVisibility(View.VISIBLE);
            countBadge.setText("" + count);
            badgeBackground.setVisibility(View.VISIBLE);
        } else {
            countBadge.setVisibility(View.INVISIBLE);
            badgeBackground.setVisibility(View.INVISIBLE);
        }
        ((RequestBuilder) Glide.with((Context) this.pickerActivity).load(photo.uri).k(R.drawable.pk)).into(photoViewHolder.thumbnail);
        itemContainer.setOnClickListener(new PhotoClickListener(this, photo, photoViewHolder));
        itemContainer.setOnLongClickListener(new PhotoLongClickListener(this, photo, photoViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The holder's views are looked up here rather than in its constructor, which is why its
        // fields are not final.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gz, viewGroup, false);
        PhotoViewHolder photoViewHolder = new PhotoViewHolder(view);
        photoViewHolder.thumbnail = (ImageView) view.findViewById(R.id.w5);
        photoViewHolder.itemContainer = (ViewGroup) view.findViewById(R.id.ka);
        photoViewHolder.badgeBackground = view.findViewById(R.id.anp);
        photoViewHolder.countBadge = (TextView) view.findViewById(R.id.alh);
        photoViewHolder.cameraButton = (ViewGroup) view.findViewById(R.id.jo);
        return photoViewHolder;
    }
}
