/*
 * Click handler for a row of the album list. It moves the selection mark in FolderAdapter from the
 * previously selected folder to the clicked one. Then, if the adapter has a popup listener, it
 * switches the photo grid to the clicked album and dismisses the popup.
 */
package app.photopicker.ui;

import android.view.View;
import android.widget.PopupWindow;

import com.nornezo.lorvetix.photoselector.GridPhotoPickerActivity;
import com.nornezo.lorvetix.photoselector.PhotoPickerCallback;

import photomodel.FolderItem;
import photopick.ListenerPair;

import java.util.ArrayList;

public final class AlbumItemClickListener implements View.OnClickListener {
    public final FolderAdapter adapter;
    public final FolderItem album;
    public final FolderAdapter.FolderViewHolder holder;

    public AlbumItemClickListener(FolderAdapter adapter, FolderItem album, FolderAdapter.FolderViewHolder holder) {
        this.adapter = adapter;
        this.album = album;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        FolderAdapter adapter = this.adapter;
        ArrayList items = adapter.items;
        String newPath = this.album.path;
        String currentPath = adapter.selectedPath;
        // Two null paths count as equal; otherwise equals decides. For example, selected "A" and
        // clicked "A" skip this block, while selected null and clicked "A" enter it.
        if ((currentPath != null || newPath != null) && (currentPath == null || !currentPath.equals(newPath))) {
            String oldPath = adapter.selectedPath;
            int oldIndex = -1;
            for (int i = 0; i < items.size(); i++) {
                if (((FolderItem) items.get(i)).path.equals(oldPath)) {
                    oldIndex = i;
                    break;
                }
            }
            int newIndex = -1;
            for (int i = 0; i < items.size(); i++) {
                if (((FolderItem) items.get(i)).path.equals(newPath)) {
                    newIndex = i;
                    break;
                }
            }
            // selectedPath is updated before rows are notified, so the rebind compares against the
            // new path. A path not found in items keeps index -1 and its row is skipped; with
            // paths [A, B, C], moving from A to C rebinds rows 0 and 2.
            adapter.selectedPath = newPath;
            if (oldIndex >= 0) {
                adapter.notifyItemChanged(oldIndex);
            }
            if (newIndex >= 0) {
                adapter.notifyItemChanged(newIndex);
            }
        }
        // The album switch and dismissal also run when the clicked album was already selected.
        ListenerPair listenerPair = adapter.popupListener;
        if (listenerPair != null) {
            int adapterPosition = this.holder.getAdapterPosition();
            PhotoPickerCallback photoPickerCallback = listenerPair.callback;
            PopupWindow popupHolder = listenerPair.holder;
            GridPhotoPickerActivity.switchAlbum(photoPickerCallback.owner.this$0, adapterPosition);
            popupHolder.dismiss();
        }
    }
}
