/*
 * Handles the container click on the folder-less header row. It flips the header check box and the
 * state's selectAll flag, then has SelectScansActivity refresh the rows and the selection state.
 */
package velrobex;

import android.view.View;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.SelectScansActivity;

import toast.ToastUtil;

public final class SelectAllToggleListener implements View.OnClickListener {

  public final VelroBexAdapter owner;
  public final GridHolder selectAllHolder;

  public SelectAllToggleListener(VelroBexAdapter adapter, GridHolder holder) {
    this.owner = adapter;
    this.selectAllHolder = holder;
  }

  @Override
  public void onClick(View v) {
    GridHolder holder = selectAllHolder;
    boolean checked = holder.checkBox.isChecked();
    boolean toggled = !checked;
    VelroBexAdapter adapter = owner;
    // Only switching on is blocked when the selection is full. In mode 2, isSelectionFull counts
    // selectAll as one slot, so switching it off frees one.
    if (!checked && adapter.isSelectionFull()) {
      ToastUtil.makeToast(v.getContext(), R.string.wk).show();
    } else {
      holder.checkBox.setChecked(toggled);
      //更新全选状态
      adapter.state.selectAll = toggled;
      SelectScansActivity activity = (SelectScansActivity) adapter.listener;
      activity.sectionAdapter.notifyDataSetChanged();
      activity.onSelectionChanged();
    }
  }
}
