/*
 * Toggles one image's selection when its row is clicked. It flips the row's check box and updates
 * both the section's selected list and the state's selectedItems. It then has SelectScansActivity
 * refresh the list and its selection state.
 */
package velrobex;

import android.view.View;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.SelectScansActivity;

import app.data.entity.Image2;

import java.util.ArrayList;

import toast.ToastUtil;

public final class ItemCheckListener implements View.OnClickListener {

  public final VelroBexAdapter adapter;
  public final ListHolder holder;
  public final Image2 item;

  public ItemCheckListener(VelroBexAdapter adapter, ListHolder holder, Image2 item) {
    this.adapter = adapter;
    this.holder = holder;
    this.item = item;
  }

  @Override
  public void onClick(View v) {
    VelroBexAdapter adapter = this.adapter;
    VelroBexAdapter.SelectionState state = adapter.state;
    ArrayList list = adapter.selected;
    ListHolder holder = this.holder;
    //如果是选中
    boolean isSelected = holder.checkBox.isChecked();

    // The new check state is the opposite of the current one.
    boolean operate = !isSelected;
    //已选满时只提示
    if (!isSelected && adapter.isSelectionFull()) {
      ToastUtil.makeToast(v.getContext(), R.string.wk).show();
    } else {
      holder.checkBox.setChecked(operate);
      Image2 image = item;

      // Removing first and re-adding only on selection keeps each image in each list at most once,
      // and puts a newly selected image last, so it shows the highest order number.
      list.remove(image);
      state.selectedItems.remove(image);
      if (!isSelected) {
        list.add(image);
        state.selectedItems.add(image);
      }

      // The listener must be a SelectScansActivity. The full refresh redraws the order numbers of
      // every row.
      SelectScansActivity activity = (SelectScansActivity) adapter.listener;
      activity.sectionAdapter.notifyDataSetChanged();
      activity.onSelectionChanged();
    }

  }

}
