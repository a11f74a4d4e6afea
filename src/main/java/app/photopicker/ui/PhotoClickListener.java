/*
 * Click handler for a photo cell in PhotoGridAdapter. While the picker's selection is below
 * settings.maxCount, it asks the activity to select the photo; otherwise it shows a toast built
 * around that limit. In both cases it rebinds the clicked cell.
 */
package app.photopicker.ui;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.nornezo.lorvetix.photoselector.GridPhotoPickerActivity;

import photomodel.GridPhoto;
import app.util.text.StringDecoder;

public final class PhotoClickListener implements View.OnClickListener {
    public final PhotoGridAdapter adapter;
    public final GridPhoto photo;
    public final PhotoGridAdapter.PhotoViewHolder holder;

    public PhotoClickListener(PhotoGridAdapter adapter, GridPhoto photo, PhotoGridAdapter.PhotoViewHolder holder) {
        this.adapter = adapter;
        this.photo = photo;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        PhotoGridAdapter photoGridAdapter = adapter;
        GridPhotoPickerActivity gridPhotoPickerActivity = photoGridAdapter.activity;
        // Without an attached activity the click is ignored and the cell is not rebound.
        if (gridPhotoPickerActivity == null) {
            return;
        }
        RecyclerView.ViewHolder viewHolder = holder;
        viewHolder.getAdapterPosition();
        int size = gridPhotoPickerActivity.selectedAdapter.items.size();
        // With maxCount 9, the ninth selection is still allowed, and a tenth click only shows the
        // toast.
        if (size >= gridPhotoPickerActivity.settings.maxCount) {
            Toast.makeText(gridPhotoPickerActivity, StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + gridPhotoPickerActivity.settings.maxCount + StringDecoder.xorDecode(new byte[]{}, new byte[]{}), 0).show();
        } else {
            androidx.media3.exoplayer.video.c_2 callback = new androidx.media3.exoplayer.video.c_2(gridPhotoPickerActivity, 5);
            // selectPhoto receives the photo together with a callback object constructed with the
            // activity.
            gridPhotoPickerActivity.selectPhoto(photo, callback);
        }
        // Rebinding lets onBindViewHolder refresh this cell's count badge from the updated
        // selection.
        photoGridAdapter.notifyItemChanged(viewHolder.getAdapterPosition());
    }
}
