/*
 * Extension helpers on AlertDialogHandle. Each action button is found by its action's index in the
 * buttons layout, and a missing layout throws IllegalStateException.
 */
package app.dialog.ext

import com.afollestad.materialdialogs.internal.button.DialogActionButton
import dialogs.AlertDialogHandle
import dialogs.DialogAction

/** Returns the action button for [which] from the dialog's buttons layout. */
public fun AlertDialogHandle.getActionButton(which: DialogAction): DialogActionButton = dialogLayout.buttonsLayout?.actionButtons?.get(
  which.index
) ?: throw IllegalStateException("The dialog does not have an attached buttons layout.")

/**
 * Toggles only the positive button.
 */
public fun AlertDialogHandle.setActionButtonEnabled(enabled: Boolean): Unit =
  getActionButton(DialogAction.POSITIVE).setEnabled(enabled)
