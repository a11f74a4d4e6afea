/*
 * When the dialog shows, this expands the menu sheet if the builder asks for it. It also registers
 * a callback that dismisses the dialog once the sheet is hidden.
 */
package ui.bottomsheet

import android.content.DialogInterface
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogShowListener(
  val dialog: MenuBottomSheetDialogFragment,
  val sheetDialog: BottomSheetDialog
) : DialogInterface.OnShowListener {
  override fun onShow(dialogInterface: DialogInterface?) {
    if (dialog.container.parent != null) {
      val parent = dialog.container.parent as View
      // The container's parent must use CoordinatorLayout.LayoutParams, or this cast throws. A
      // parent without a BottomSheetBehavior is left as it is.
      val layoutParams = parent.layoutParams as CoordinatorLayout.LayoutParams
      val behavior = layoutParams.behavior
      if (behavior is BottomSheetBehavior<*>) {
        if (dialog.builder.expanded) behavior.setState(3)
        val callback = SheetStateCallback(
          dialog,
          sheetDialog
        )
        behavior.addBottomSheetCallback(callback)
      }
    }
  }
}
