/*
 * Shows menu items or launchable apps as a grid in a bottom sheet. Builder.show hands a filled
 * builder and its listener to a new fragment. onCreateDialog then builds a themed
 * BottomSheetDialog with DialogShowListener attached. onViewCreated binds the views and picks the
 * column count and adapter, and onItemClick acts on taps. The builder lives only in memory, so
 * every callback checks for it or needs it.
 */
package ui.bottomsheet

import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.nornezo.lorvetix.R
import adapters.AppAdapter
import adapters.MenuItemAdapter
import androidx.appcompat.view.menu.MenuBuilder as MenuModel
import apps.AppInfo

class MenuBottomSheetDialogFragment : BottomSheetDialogFragment(),
  AdapterView.OnItemClickListener {
  /**
   * Theme, column count, cancelability and the expanded flag are fixed here. A columns value of -1
   * leaves the count to onViewCreated.
   */
  class Builder(
    context: Context,
  ) {
    val theme: Int = R.style.s0
    val columns: Int = -1
    val cancelable: Boolean = true
    val expanded: Boolean = true
    val menuItems: ArrayList<MenuItem> = ArrayList()
    val apps: ArrayList<AppInfo> = ArrayList()
    var menuItemListener: MenuItemListener? = null

    /**
     * Appends the model's items in index order, so a second call adds to the items from the first
     * menu.
     */
    fun addMenu(menuModel: MenuModel) {
      val size = menuModel.size()
      val menuItems = ArrayList<MenuItem>(size)
      var i = 0
      while (i < size) {
        menuItems.add(menuModel.getItem(i))
        ++i
      }
      this.menuItems.addAll(menuItems)
    }

    fun show(fragmentManager: FragmentManager) {
      val dialog = MenuBottomSheetDialogFragment()
      dialog.builder = this
      dialog.menuItemListener = menuItemListener
      dialog.show(fragmentManager, null)
    }
  }

  /**
   * builder and menuItemListener are set by Builder.show before the sheet is shown. The view
   * fields and adapter are assigned in onViewCreated.
   */
  lateinit var builder: Builder
  lateinit var adapter: BaseAdapter
  lateinit var container: LinearLayout
  lateinit var gridView: GridView
  lateinit var title: TextView
  var menuItemListener: MenuItemListener? = null

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // Retaining the instance keeps the in-memory builder across configuration changes, since the
    // builder is not saved in the Bundle.
    setRetainInstance(true)
    // restored by the system after its process ended, the sheet has no builder: it closes
    if (!::builder.isInitialized) {
      dismissAllowingStateLoss()
      return super.onCreateDialog(savedInstanceState)
    }
    val sheetDialog = BottomSheetDialog(
      requireActivity(), builder.theme
    )
    sheetDialog.setOnShowListener(
      DialogShowListener(
        this,
        sheetDialog
      )
    )
    return sheetDialog
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    // With no view returned, onViewCreated is not called, so its builder reads never run without a
    // builder.
    if (!::builder.isInitialized) return null
    return inflater.inflate(R.layout.cr, container, false)
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
  }

  /**
   * A menu tap calls the listener and then dismisses the sheet; with no listener, the tap does
   * nothing. An app tap starts that app's activity in a new task and leaves the sheet open.
   */
  override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    val menuItemListener = menuItemListener
    val adapter = adapter
    if (adapter is MenuItemAdapter) {
      if (menuItemListener != null) {
        menuItemListener.onMenuItemSelected(adapter.items[position])
        dismiss()
      }
    } else if (adapter is AppAdapter) {
      val app = adapter.items[position]
      val intent = Intent()
      intent.setComponent(ComponentName(app.packageName, app.activityName))
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      requireContext().startActivity(intent)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val theme = builder.theme
    val appInfos = builder.apps
    val menuItems = builder.menuItems
    container = view.findViewById(R.id.bottom_sheet_container)
    title = container.findViewById(R.id.bottom_sheet_title)
    gridView = container.findViewById(R.id.bottom_sheet_grid)
    val isTitleEmpty = TextUtils.isEmpty(null)
    if (!isTitleEmpty) title.setText(null) else
      title.setVisibility(View.GONE)
    val paddingInPx = getResources().getDimensionPixelSize(R.dimen.bv)
    // The grid gets top padding only when the title is hidden, and bottom padding always.
    gridView.setPadding(
      0,
      if (isTitleEmpty) paddingInPx else 0,
      0,
      paddingInPx
    )
    var columns = builder.columns
    // Zero or less means automatic. That gives two columns when R.bool.c is true and there are at
    // least six menu items, else one; for example, seven items give 2 and five give 1.
    if (columns <= 0) {
      columns = if (resources.getBoolean(R.bool.c) && menuItems.size >= 6) 2 else 1
    }
    gridView.setNumColumns(columns)
    // Menu items take priority over apps. With both lists empty, this throws
    // IllegalStateException.
    adapter = if (!menuItems.isEmpty()) MenuItemAdapter(
      ContextThemeWrapper(requireActivity(), theme),
      menuItems
    ) else if (!appInfos.isEmpty()) AppAdapter(
      ContextThemeWrapper(
        requireActivity(),
        theme
      ), appInfos
    ) else throw IllegalStateException("No items were passed to the builder")
    gridView.onItemClickListener = this
    gridView.adapter = adapter
    setCancelable(builder.cancelable)
    val dialog = dialog
    if (dialog != null) {
      val bottomSheet =
        dialog.findViewById<FrameLayout>(R.id.ky)
      if (bottomSheet != null) {
        // The peek height is 200 pixels and state 4 is STATE_COLLAPSED. DialogShowListener can
        // still expand the sheet when the dialog shows.
        val sheetBehavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
        sheetBehavior.setPeekHeight(200)
        sheetBehavior.setState(4)
      }
    }
  }
}
