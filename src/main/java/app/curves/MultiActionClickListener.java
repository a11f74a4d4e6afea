package app.curves;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.image.doodle.EditorActivity;
import com.nornezo.lorvetix.adapter.MyGridLayoutManager;
import com.nornezo.lorvetix.photoselector.GridPhotoPickerActivity;
import com.nornezo.lorvetix.photoselector.PhotoPickerCallback;

import album.FolderItem;
import app.photopicker.ui.FolderAdapter;
import photopick.ListenerPair;
import photopick.SelectionHolder;

import java.util.ArrayList;

public final class MultiActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;


    public MultiActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CurvesDialogFragment curvesDialogFragment = (CurvesDialogFragment) this.target;
                if (curvesDialogFragment.isAdded()) {
                    curvesDialogFragment.selectChannel(view);
                    return;
                }
                return;
            case 1:
                EditorActivity editorActivity = (EditorActivity) this.target;
                if (editorActivity.binding.doneButton.isEnabled() && !editorActivity.doodleView.isBusy()) {
                    editorActivity.finishEditing(false);
                    return;
                }
                return;
            default:
                GridPhotoPickerActivity.FolderPopupController folderPopupController = (GridPhotoPickerActivity.FolderPopupController) this.target;
                GridPhotoPickerActivity gridPhotoPickerActivity = folderPopupController.owner;
                PhotoPickerCallback folderPopupListener = new PhotoPickerCallback(folderPopupController);
                ArrayList<FolderItem> folders = gridPhotoPickerActivity.folders;
                String selectedPath = folders.get(gridPhotoPickerActivity.currentFolderIndex).path;
                SelectionHolder selectionHolder = new SelectionHolder();
                selectionHolder.setContentView(LayoutInflater.from(gridPhotoPickerActivity).inflate(R.layout.lk, null));
                selectionHolder.setWidth(-1);
                selectionHolder.setHeight(-2);
                selectionHolder.setFocusable(true);
                selectionHolder.setOutsideTouchable(true);
                selectionHolder.setBackgroundDrawable(new ColorDrawable(0));
                RecyclerView recyclerView = (RecyclerView) selectionHolder.getContentView().findViewById(R.id.a97);
                recyclerView.setLayoutManager(new MyGridLayoutManager(gridPhotoPickerActivity, 2));
                FolderAdapter folderAdapter = new FolderAdapter();
                folderAdapter.context = gridPhotoPickerActivity;
                folderAdapter.items = folders;
                DisplayMetrics displayMetrics = new DisplayMetrics();
                gridPhotoPickerActivity.getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                folderAdapter.selectedPath = selectedPath;
                recyclerView.setAdapter(folderAdapter);
                folderAdapter.popupListener = new ListenerPair(selectionHolder, folderPopupListener);
                selectionHolder.setAnimationStyle(0);
                View viewAnchor = gridPhotoPickerActivity.folderAnchorView;
                selectionHolder.setClippingEnabled(true);
                View contentView = selectionHolder.getContentView();
                Rect rect = new Rect();
                contentView.getWindowVisibleDisplayFrame(rect);
                int width = rect.width();
                int height = rect.height();
                int popupWidth = selectionHolder.getWidth();
                if (popupWidth != -1) {
                    width = View.MeasureSpec.getSize(popupWidth);
                }
                int widthSpec = View.MeasureSpec.makeMeasureSpec(width, popupWidth == -2 ? 0 : 1073741824);
                int popupHeight = selectionHolder.getHeight();
                if (popupHeight != -1) {
                    height = View.MeasureSpec.getSize(popupHeight);
                }
                contentView.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(height, popupHeight == -2 ? 0 : 1073741824));
                int measuredWidth = contentView.getMeasuredWidth();
                int measuredHeight = contentView.getMeasuredHeight();
                int[] location = new int[2];
                viewAnchor.getLocationInWindow(location);
                int anchorBottom = location[1] + viewAnchor.getHeight();
                // Keep the popup inside the visible frame
                int yOffset = 0;
                if (anchorBottom < 0) {
                    yOffset = -anchorBottom;
                } else if (anchorBottom + measuredHeight > height) {
                    yOffset = (height - anchorBottom) - measuredHeight;
                }
                PopupWindowCompat.showAsDropDown(selectionHolder, viewAnchor, (viewAnchor.getWidth() / 2) - (measuredWidth / 2), yOffset, 0);
                return;
        }
    }
}
