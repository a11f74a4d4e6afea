/*
 * Handles clicks on a folder header's check-box container. Checking adds the folder to
 * selectedGroups and, outside mode 2, puts its images into the section list and the state's
 * selectedItems. Unchecking reverses this. A full selection blocks only checking, and shows a
 * toast instead.
 */
package velrobex;

import android.view.View;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.SelectScansActivity;

import app.data.entity.Document2;
import app.data.entity.Image2;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtil;

public final class SelectAllClickListener implements View.OnClickListener {

  public final VelroBexAdapter owner;
  public final GridHolder selectAllHolder;

  public SelectAllClickListener(VelroBexAdapter adapter, GridHolder holder) {
    this.owner = adapter;
    this.selectAllHolder = holder;
  }

  @Override
  public void onClick(View v) {
    VelroBexAdapter adapter = owner;
    List<Image2> items = adapter.items;
    VelroBexAdapter.SelectOptions options = adapter.options;
    Document2 folder = adapter.folder;
    ArrayList list = adapter.selected;
    VelroBexAdapter.SelectionState state = adapter.state;
    GridHolder holder = selectAllHolder;
    boolean isChecked = holder.checkBox.isChecked();
    boolean nextState = !isChecked;
    // Unchecking is allowed even when the selection is full, so the user can free slots.
    if (!isChecked && adapter.isSelectionFull()) {
      ToastUtil.makeToast(v.getContext(), R.string.wk).show();
    } else {
      holder.checkBox.setChecked(nextState);
      //判断是否要选中或是反选
      if (!isChecked) {
        // Cleared first so the list ends up holding only this folder's items, in order.
        list.clear();
        state.selectedGroups.add(folder);
        // Mode 2 tracks whole folders only, so the images are left alone.
        if (options.mode != 2) {
          for (Image2 image : items) {
            // Images already in selectedItems are always added to this list, but new ones are
            // skipped once the limit is hit. Example, modes 1 or 3: with maxCount 3, two images
            // selected and four unselected items, only the first item gets in.
            if (!state.selectedItems.contains(image) && adapter.isSelectionFull()) {
              continue;
            }
            list.add(image);
            if (!state.selectedItems.contains(image)) {
              state.selectedItems.add(image);
            }
          }
        }
      } else {
        state.selectedGroups.remove(folder);
        // Every image of this folder leaves selectedItems, including ones selected individually
        // before.
        if (options.mode != 2) {
          list.clear();
          for (Image2 image : items) {
            state.selectedItems.remove(image);
          }
        }
      }

      // The refresh rebinds every row, so check boxes and order numbers follow the new state.
      SelectScansActivity activity = (SelectScansActivity) adapter.listener;
      activity.sectionAdapter.notifyDataSetChanged();
      activity.onSelectionChanged();
    }
  }
}
