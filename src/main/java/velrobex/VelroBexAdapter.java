/*
 * A list section with two forms. A header-only form has no folder (headerMode). A folder form
 * shows the folder's title and image count in its header, above one row per image. Selection lives
 * in the section's own selected list and in the passed-in SelectionState, and options.mode decides
 * what is tracked: 2 selects whole folders, 3 hides header check boxes, other modes select single
 * images. Click listeners set while binding change the state and ask SelectScansActivity to
 * redraw.
 */
package velrobex;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nornezo.lorvetix.R;

import app.data.entity.Document2;
import app.data.entity.Image2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import sections.Section;
import sections.SectionConfig;

import app.util.text.StringDecoder;

public final class VelroBexAdapter extends Section {

  public final Document2 folder;

  public final List<Image2> items;
  public final SelectOptions options;
  public final SelectionState state;
  public final SelectionListener listener;
  /**
   * This folder's selected images in selection order; null in header mode.
   */
  public final ArrayList selected;
  /**
   * When false, getItemCount reports 0 and the header uses the other thumbnail drawable.
   */
  public boolean showItems = true;
  /**
   * True only for the folder-less header form; it picks which branch bindViewHolder takes.
   */
  public boolean headerMode;

  private static SectionConfig createConfig() {
    SectionConfig.Builder config = new SectionConfig.Builder();
    config.primaryLayout = R.layout.h_;
    config.secondaryLayout = R.layout.h9;
    return new SectionConfig(config);
  }

  /**
   * Header-only form: folder, items and selected stay null, so only the header branch of
   * bindViewHolder can run, and getItemCount returns 0.
   */
  public VelroBexAdapter(SelectOptions options, SelectionState state, SelectionListener listener) {
    super(createConfig());
    this.folder = null;
    this.items = null;
    this.selected = null;
    this.options = options;
    this.state = state;
    this.listener = listener;
    this.headerMode = true;
  }

  public VelroBexAdapter(
      SelectOptions options,
      SelectionState state,
      Document2 document,
      List<Image2> items,
      SelectionListener listener) {
    super(createConfig());
    this.headerMode = false;
    this.folder = document;
    this.items = items;
    // Each folder section starts with an empty list, even if the state already holds some of its
    // images.
    this.selected = new ArrayList<>();
    this.options = options;
    this.state = state;
    this.listener = listener;
    this.headerMode = false;
  }

  @Override
  public final int getItemCount() {
    // Null items give 0 rows, which keeps the header form from indexing items.
    return showItems && items != null ? items.size() : 0;
  }

  @Override
  public final RecyclerView.ViewHolder createItemHolder(View view) {
    return new GridHolder(view);
  }

  @Override
  public final RecyclerView.ViewHolder createFolderHolder(View view) {
    return new ListHolder(view);
  }

  @Override
  public final void bindViewHolder(RecyclerView.ViewHolder holder) {
    //没有文件夹时的标题行
    if (headerMode) {
      GridHolder headerHolder = (GridHolder) holder;
      TextView titleView = headerHolder.titleView;
      AppCompatCheckBox checkBox = headerHolder.checkBox;

      titleView.setText(R.string.x6);
      headerHolder.subtitleView.setText("");
      headerHolder.thumbView.setImageDrawable(null);
      headerHolder.itemView.setOnClickListener(new ToolClickListener(this,0));

      // Mode 3 hides the check box and sets no container listener, so selectAll cannot be toggled
      // here.
      if (options.mode == 3) {
        checkBox.setVisibility(View.INVISIBLE);
        return;
      }
      checkBox.setChecked(state.selectAll);

      headerHolder.container.setOnClickListener(new SelectAllToggleListener(this, headerHolder));
      return;
    }

    //文件夹的标题行
    GridHolder folderHolder = (GridHolder) holder;
    TextView titleView = folderHolder.titleView;
    AppCompatCheckBox checkBox = folderHolder.checkBox;
    Document2 document = folder;

    titleView.setText(document.title);
    // Formats items.size() into a pattern decoded at run time; Locale.ENGLISH keeps the digits the
    // same in every device locale.
    folderHolder.subtitleView.setText(
        String.format(
            Locale.ENGLISH,
            StringDecoder.xorDecode(new byte[]{-83, -50, -49, -8}, new byte[]{-123, -21, -85, -47, -89, 82, 59, 84}),
            items.size()));

    folderHolder.thumbView.setImageResource(showItems ? R.drawable.lh : R.drawable.lg);
    folderHolder.itemView.setOnClickListener(new ActionClickListener(this,0));
    int mode = options.mode;

    if (mode == 3) {
      checkBox.setVisibility(View.INVISIBLE);
      return;
    }

    // Mode 2 checks the box when the folder is in selectedGroups. Other modes check it when the
    // section list is as long as items, for example 5 of 5. Only sizes are compared, not contents.
    checkBox.setChecked(mode == 2
        ? state.selectedGroups.contains(document)
        : items.size() == selected.size());
    folderHolder.container.setOnClickListener(new SelectAllClickListener(this, folderHolder));
  }

  @Override
  public final void bindScanItem(RecyclerView.ViewHolder holder, int position) {
    ListHolder itemHolder = (ListHolder) holder;

    // Position indexes this section's items, so it must be below getItemCount.
    Image2 item = items.get(position);
    ImageView thumbView = itemHolder.thumbView;
    CheckBox checkBox = itemHolder.checkBox;
    TextView titleView = itemHolder.titleView;

    // The thumbnail loads before the mode check, so mode 2 still shows images, only without a
    // check box or number.
    Glide.with(thumbView).load(item.path).into(itemHolder.thumbView);
    if (this.options.mode == 2) {
      checkBox.setVisibility(View.INVISIBLE);
      titleView.setVisibility(View.INVISIBLE);
      return;
    }

    checkBox.setVisibility(View.VISIBLE);
    titleView.setVisibility(View.VISIBLE);

    // The check box follows this section's list, while the order number comes from
    // state.selectedItems.
    boolean isSelected = selected.contains(item);
    checkBox.setChecked(isSelected);
    //查找在已选列表中的位置
    int selectedIndex = -1;
    // Linear search that matches by id rather than equals, and takes the first match. For example,
    // selectedItems with ids [7, 3, 9] and item id 9 give index 2, which is shown as 3.
    int size = this.state.selectedItems.size();
    for (int i = 0; i < size; i++) {
      if (((Image2) this.state.selectedItems.get(i)).id == item.id) {
        selectedIndex = i;
        break;
      }
    }

    // Both conditions are needed: an image in the section list but absent from selectedItems shows
    // no number.
    if (isSelected && selectedIndex >= 0) {
      //显示选中的序号
      titleView.setVisibility(View.VISIBLE);
      titleView.setText("" + (selectedIndex + 1));

    } else {
      titleView.setVisibility(View.INVISIBLE);
    }
    // A new listener is made on each bind, so it holds the current holder and item.
    itemHolder.itemView.setOnClickListener(new ItemCheckListener(this, itemHolder, item));
  }

  /**
   * A maxCount of 0 or less means no limit. Modes 1 and 3 count selected images. Mode 2 counts
   * selected folders plus one when selectAll is on: maxCount 2 with one folder and selectAll gives
   * 2, so the selection is full. Any other mode is never full.
   */
  public final boolean isSelectionFull() {
    int maxCount = options.maxCount;
    if (maxCount <= 0) {
      return false;
    }

    int mode = options.mode;
    SelectionState state = this.state;
    if (mode == 1 || mode == 3) {
      return state.selectedItems.size() >= maxCount;
    }
    if (mode == 2) {
      return state.selectedGroups.size() + (state.selectAll ? 1 : 0) >= maxCount;
    }
    return false;
  }

  /**
   * Of these settings, mode and maxCount drive binding and isSelectionFull in this class.
   */
  public static final class SelectOptions {

    public int maxCount;
    public int mode;
    public String label;
    public boolean multiSelect;


  }

  /**
   * Selection data updated by the click listeners. Both lists are raw ArrayLists, with Document2
   * in selectedGroups and Image2 in selectedItems, and they must be non-null before binding.
   */
  public static final class SelectionState {
    //是否全选
    public boolean selectAll;
    public ArrayList selectedGroups;
    public ArrayList selectedItems;

  }

  /**
   * Declares no methods; the click listeners cast the listener they are given to
   * SelectScansActivity.
   */
  public interface SelectionListener {

  }

}
