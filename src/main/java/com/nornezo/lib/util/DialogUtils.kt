/*
 * Builds and shows modal dialogs through one static facade, each on a fresh MaterialDialog tied to
 * the calling activity. A few base builders do the work: message dialogs with one or two buttons,
 * an icon list in a custom RecyclerView, a plain text list, a single-line text input, and two
 * custom-layout input prompts. Every other method only forwards to one of these under another
 * name. Results go back through InputCallback, ListCallback or plain Runnables. Where a builder
 * calls noAutoDismiss, the button handlers receive the dialog and closing it is left to them.
 */
package com.nornezo.lib.util

import android.app.Activity
import android.text.InputType
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.model.s_2
import androidx.work.impl.model.t
import androidx.work.impl.model.v_2
import androidx.work.impl.model.x_2
import com.afollestad.materialdialogs.MaterialDialog as AlertDialogHandle
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.input.input
import com.afollestad.materialdialogs.list.listItems
import com.nornezo.lorvetix.R

object DialogUtils {

    /**
     * The dialog is passed along with each event, so the receiver can dismiss it or read its
     * views.
     */
    interface InputCallback {
        fun onInput(dialog: AlertDialogHandle, input: String)
        fun onCancel(dialog: AlertDialogHandle)
    }

    /**
     * For the icon list, which is the adapter position handed to the row-click lambda in
     * showListDialog.
     */
    interface ListCallback {
        fun onItemSelected(dialog: AlertDialogHandle, which: Int)
    }

    @JvmStatic
    fun showMessageWithIcon(
        context: Activity, iconResId: Int, title: String, message: String, buttonText: String,
        onDismiss: Runnable?
    ) {
        val dialog = AlertDialogHandle(context)
        // A negative id skips the icon, but zero still passes the check and is handed to icon().
        if (iconResId >= 0)
            dialog.icon(iconResId)
        dialog.title(text = title)
        dialog.message(text = message)
        // The handler receives onDismiss as given, which may be null.
        dialog.positiveButton(text = buttonText, click = DismissRunnableAction(onDismiss))
        dialog.show()
    }

    @JvmStatic
    fun showNonCancelableDialog(context: Activity, title: String, message: String, buttonText: String, onDismiss:Runnable?) {
        val dialog = AlertDialogHandle(context)
        dialog.icon(R.drawable.p8)
        dialog.title(text = title)
        dialog.message(text = message)
        // Back presses and outside taps no longer close the dialog, so the button is the only way
        // out.
        dialog.setCancelable(false)
        dialog.positiveButton(text = buttonText, click = RunAndDismissHandler(onDismiss))
        dialog.show()
    }

    @JvmStatic
    fun showTwoActionDialog(
        context: FragmentActivity,
        iconResId: Int,
        title: String,
        message: String,
        positiveButtonText: String,
        negativeButtonText: String?,
        positiveCallback: Runnable?,
        negativeCallback: Runnable?
    ) {
        val dialog = AlertDialogHandle(context)
        // Unlike showMessageWithIcon, the icon id is used without a range check.
        dialog.icon(iconResId)
        dialog.title(text = title)
        dialog.message(text = message)
        dialog.positiveButton(text = positiveButtonText, click = RunAndDismissAction(positiveCallback))
        // A null label means no negative button, and negativeCallback is then never used; a label
        // with a null callback is still accepted.
        negativeButtonText?.let { dialog.negativeButton(text = it, click = NullableRunAndDismissHandler(negativeCallback)) }
        dialog.show()
    }

    @JvmStatic
    fun showListDialog(
        activity: Activity,
        title: String,
        iconIds: List<Int>,
        texts: List<String>,
        onSelect: ListCallback,
        onDismiss: Runnable?
    ) {
        val dialog = AlertDialogHandle(activity)

        dialog.title(text = title)
        // Android calls the cancel listener only for back presses and outside taps, not for a
        // dismiss() from code, so onDismiss does not run when a callback closes the dialog after a
        // pick.
        dialog.setOnCancelListener { onDismiss?.run() }

        // The RecyclerView is looked up inside this inflated layout, so customView must run before
        // findViewById.
        dialog.customView(R.layout.ds, scrollable = false)
        val recyclerView = dialog.findViewById<RecyclerView>(R.id.a9m)

        // The lambda captures dialog and passes it to onSelect with the tapped position, so the
        // callback can close the dialog itself.
        val adapter = IconTextAdapter(activity, iconIds, texts) { position -> onSelect.onItemSelected(dialog, position) }
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
        dialog.noAutoDismiss()
        dialog.show()
    }

    @JvmStatic
    fun showInputDialog(
        activity: Activity,
        title: String,
        initialText: String,
        positiveText: String,
        negativeText: String,
        callback: InputCallback?
    ) {
        val dialog = AlertDialogHandle(activity)


        dialog.title(text = title)
        dialog.setCancelable(false)
        // Prefills initialText in a single-line text field with a 30-character maximum; no input
        // listener is given, so the button handlers receive only callback and the dialog.
        dialog.input(prefill = initialText, inputType = InputType.TYPE_CLASS_TEXT, maxLength = 30)

        // Each click builds a handler from callback and the constant 1 and then applies it to the
        // clicked dialog.
        dialog.positiveButton(text = positiveText, click = { s_2(callback, 1)(it) })
        dialog.negativeButton(text = negativeText, click = { t(callback, 1)(it) })

        // Buttons no longer close the dialog on their own; with back presses also blocked,
        // dismissal rests entirely with the handlers.
        dialog.noAutoDismiss()
        dialog.show()
    }

    // The same dialogs under the names other callers give them.
    @JvmStatic
    fun showNonCancelableDialog(activity: Activity, title: String, positiveText: String, negativeText: String, callback: InputCallback?) =
        showInputConfirmDialog(activity, title, positiveText, negativeText, callback)

    @JvmStatic
    fun showIconListDialog(activity: Activity, title: String, iconIds: List<Int>, texts: List<String>, onSelect: ListCallback, onDismiss: Runnable?) =
        showListDialog(activity, title, iconIds, texts, onSelect, onDismiss)

    @JvmStatic
    fun showOptionDialog(activity: Activity, title: String, iconIds: List<Int>, texts: List<String>, onSelect: ListCallback, onDismiss: Runnable?) =
        showListDialog(activity, title, iconIds, texts, onSelect, onDismiss)

    @JvmStatic
    fun showIconChoiceDialog(activity: Activity, title: String, iconIds: List<Int>, texts: List<String>, onSelect: ListCallback, onDismiss: Runnable?) =
        showListDialog(activity, title, iconIds, texts, onSelect, onDismiss)

    @JvmStatic
    fun showListDialog(context: Activity, title: String?, listItems: List<String>, callback: ListCallback, onCancel: Runnable?) =
        showListItems(context, title, listItems, callback, onCancel)

    @JvmStatic
    fun showListItems(
        context: Activity,
        title: String?,
        listItems: List<String>,
        callback: ListCallback,
        onCancel: Runnable?
    ) {
        val dialog = AlertDialogHandle(context)
        title?.let { dialog.title(text = it) }
        dialog.setOnCancelListener { onCancel?.run() }
        // Auto-dismiss is left on here, so the library closes the dialog once a row is chosen, and
        // onCancel is not called in that case.
        dialog.listItems(items = listItems, selection = SelectionHandler(callback))
        dialog.show()
    }

    @JvmStatic
    fun showPasswordConfirmDialog(
        activity: Activity,
        title: String,
        positiveText: String,
        negativeText: String,
        callback: InputCallback?
    ) {
        val dialog = AlertDialogHandle(activity)

        dialog.title(text = title)
        // Here the entered text lives in the views of layout du rather than in a library input
        // field.
        dialog.customView(R.layout.du, scrollable = false)

        // The handler receives the activity and the dialog, whose custom views it can reach, along
        // with callback.
        dialog.positiveButton(
            text = positiveText,
            click = PasswordConfirmHandler(
                callback,
                activity,
                dialog
            )
        )
        dialog.negativeButton(
            text = negativeText,
            click = { x_2(callback, 1)(it) }
        )
        // Without this, a tap on either button would close the prompt before the handler could
        // keep it open.
        dialog.noAutoDismiss()
        dialog.show()
    }

    @JvmStatic
    fun showInputConfirmDialog(
        activity: Activity,
        title: String,
        positiveText: String,
        negativeText: String,
        callback: InputCallback?
    ) {
        val dialog = AlertDialogHandle(activity)

        dialog.title(text = title)
        // Same shape as showPasswordConfirmDialog, but with layout dv, InputConfirmHandler on the
        // positive button and v_2 on the negative one.
        dialog.customView(R.layout.dv, scrollable = false)

        dialog.positiveButton(text = positiveText, click =
            InputConfirmHandler(
                callback,
                activity,
                dialog
            ))
        dialog.negativeButton(text = negativeText, click = { v_2(callback, 1)(it) })
        dialog.noAutoDismiss()
        dialog.show()
    }

    @JvmStatic
    fun showConfirmDialog(
        activity: Activity,
        title: String,
        message:String,
        positiveText: String,
        negativeText: String?,
        positiveCallback: Runnable?,
        negativeCallback: Runnable?
    ) {
        val dialog = AlertDialogHandle(activity)
        // The icon is always the fixed p8 drawable, whatever the caller passes.
        dialog.icon(R.drawable.p8)

        dialog.title(text = title)
        dialog.message(text = message)

        // Uses the same positive handler type as showMessageWithIcon, while showTwoActionDialog
        // uses RunAndDismissAction.
        dialog.positiveButton(
            text = positiveText,
            click = DismissRunnableAction(positiveCallback))

        // A null label leaves the dialog with one button and negativeCallback unused.
        negativeText?.let {
            dialog.negativeButton(
                text = it,
                click = NullableRunAndDismissHandler(negativeCallback))
        }
        dialog.show()
    }

    // The password prompt under the name the search screens call it by.
    @JvmStatic
    fun showInputDialog(activity: Activity, title: String, positiveText: String, negativeText: String, callback: InputCallback?) =
        showInputConfirmDialog(activity, title, positiveText, negativeText, callback)

    // The my-files tab's names: the password prompt, and the name input with the old name filled in.
    @JvmStatic
    fun showAlertDialog(activity: Activity?, title: String, positiveText: String, negativeText: String, callback: InputCallback?) =
        showInputConfirmDialog(activity!!, title, positiveText, negativeText, callback)

    @JvmStatic
    fun showOptionDialog(activity: Activity, title: String, positiveText: String, negativeText: String, callback: InputCallback?) =
        showInputConfirmDialog(activity, title, positiveText, negativeText, callback)

    /**
     * This name opens the prefilled text field of showInputDialog, not the custom-layout prompt
     * its neighbours open.
     */
    @JvmStatic
    fun showAlert(activity: Activity, title: String, initialText: String, positiveText: String, negativeText: String, callback: InputCallback?) =
        showInputDialog(activity, title, initialText, positiveText, negativeText, callback)

    // The text input dialog under the names the mind map's save and node style sheet call it by.
    @JvmStatic
    fun showDialog(activity: Activity, title: String, initialText: String, positiveText: String, negativeText: String, callback: InputCallback?) =
        showInputDialog(activity, title, initialText, positiveText, negativeText, callback)

    /**
     * The message is not shown as text: it is passed as initialText and so appears as the field's
     * prefilled content. A null negativeText becomes an empty string, and showInputDialog still
     * adds a negative button with that label.
     */
    @JvmStatic
    fun showConfirmDialog(activity: Activity, title: String, message: String, positiveText: String, negativeText: String?, callback: InputCallback?) =
        showInputDialog(activity, title, message, positiveText, negativeText ?: "", callback)

    @JvmStatic
    fun showTextDialog(activity: Activity, title: String, initialText: String, positiveText: String, negativeText: String, callback: InputCallback?) =
        showInputDialog(activity, title, initialText, positiveText, negativeText, callback)

    // The PDF reader's menu: taking off a password asks for it, setting one asks it twice; its confirm takes the input callback.
    @JvmStatic
    fun showRemovePasswordDialog(activity: Activity, title: String, positiveText: String, negativeText: String, callback: InputCallback?) =
        showInputConfirmDialog(activity, title, positiveText, negativeText, callback)

    /**
     * Unlike its neighbours, this name routes to the custom-layout prompt with layout du and
     * PasswordConfirmHandler.
     */
    @JvmStatic
    fun showAddPasswordDialog(activity: Activity, title: String, positiveText: String, negativeText: String, callback: InputCallback?) =
        showPasswordConfirmDialog(activity, title, positiveText, negativeText, callback)

    /**
     * Takes the same inputs as the InputCallback overload above minus the message, yet opens the
     * custom-layout prompt rather than a prefilled field.
     */
    @JvmStatic
    fun showConfirmDialog(activity: Activity, title: String, positiveText: String, negativeText: String, callback: InputCallback?) =
        showInputConfirmDialog(activity, title, positiveText, negativeText, callback)
}
