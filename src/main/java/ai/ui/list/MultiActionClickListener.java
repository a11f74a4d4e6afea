package ai.ui.list;

import android.view.View;

import com.nornezo.lorvetix.ai.service.AiCounterResultItem;
import com.nornezo.lorvetix.photoselector.GridPhotoPickerActivity;
import media.PhotoItem;
import app.photopicker.ui.PhotoGridAdapter;
import app.photopicker.ui.ThumbnailAdapter;

import java.util.ArrayList;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiActionClickListener(Object first, Object second, int actionId, Object third) {
        this.actionId = actionId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                AiCounterResultItem item = (AiCounterResultItem) this.first;
                CounterResultAdapter adapter = (CounterResultAdapter) this.second;
                CounterResultAdapter.CounterViewHolder holder = (CounterResultAdapter.CounterViewHolder) this.third;
                item.setCount(item.getCount() - 5);
                if (item.getCount() < 0) {
                    item.setCount(0);
                }
                adapter.notifyItemChanged(holder.getAdapterPosition());
                break;
            default:
                ThumbnailAdapter thumbnailAdapter = (ThumbnailAdapter) this.first;
                ThumbnailAdapter.ThumbnailViewHolder thumbnailHolder = (ThumbnailAdapter.ThumbnailViewHolder) this.second;
                PhotoItem photo = (PhotoItem) this.third;
                int currentPosition = thumbnailHolder.getAdapterPosition();
                GridPhotoPickerActivity activity = thumbnailAdapter.callback.activity;
                ThumbnailAdapter selectedAdapter = activity.selectedAdapter;
                ArrayList<PhotoItem> selectedItems = selectedAdapter.items;
                if (currentPosition >= 0 && currentPosition < selectedItems.size()) {
                    selectedItems.remove(currentPosition);
                    selectedAdapter.notifyItemRemoved(currentPosition);
                }
                PhotoGridAdapter gridAdapter = activity.gridAdapter;
                String path = photo.path;
                for (int i = 0; i < gridAdapter.photos.size(); i++) {
                    if (gridAdapter.photos.get(i).path.equals(path)) {
                        // Grid positions are shifted by one while the header item is shown.
                        gridAdapter.notifyItemChanged(i + (gridAdapter.hasHeader ? 1 : 0));
                        break;
                    }
                }
                activity.updateSelectedCount();
                break;
        }
    }
}
