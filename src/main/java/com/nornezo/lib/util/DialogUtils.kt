package com.nornezo.lib.util

import actions.DialogActions
import android.app.Activity
import android.text.InputType
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.model.s_2
import androidx.work.impl.model.t
import androidx.work.impl.model.v_2
import androidx.work.impl.model.x_2
import com.afollestad.materialdialogs.internal.list.DialogRecyclerView
import com.nornezo.lorvetix.R
import customview.LayoutBinder
import dialogs.AlertDialogHandle
import dialogs.DialogStyle
import input.DialogTextAccessor
import input.InputHelper
import input.PreShowCallback
import input.TextChangedCallback
import list.DialogListAdapter
import list.DialogTouchListener
import listaccess.ListAdapterAccess
import utils.TextWatcherAdapter
import utils.ThemeUtils

object DialogUtils {

    interface InputCallback {
        fun onInput(dialog: AlertDialogHandle, input: String)
        fun onCancel(dialog: AlertDialogHandle)
    }

    interface ListCallback {
        fun onItemSelected(dialog: AlertDialogHandle, which: Int)
    }

    fun showMessageWithIcon(
        context: Activity, iconResId: Int, title: String, message: String, buttonText: String,
        onDismiss: Runnable?
    ) {
        val dialog = AlertDialogHandle(context)
        if (iconResId >= 0)
            AlertDialogHandle.setIcon(dialog, iconResId)
        AlertDialogHandle.setTitle(dialog, title, 1)
        AlertDialogHandle.setMessage(dialog, message, 5)
        AlertDialogHandle.setPositiveButton(dialog, null, buttonText, DismissRunnableAction(onDismiss), 1)
        dialog.show()
    }

    fun showNonCancelableDialog(context: Activity, title: String, message: String, buttonText: String, onDismiss:Runnable?) {
        val dialog = AlertDialogHandle(context, DialogStyle.Base)
        AlertDialogHandle.setIcon(dialog, R.drawable.p8)
        AlertDialogHandle.setTitle(dialog, title, 1)
        AlertDialogHandle.setMessage(dialog, message, 5)
        dialog.setCancelable(false)
        AlertDialogHandle.setPositiveButton(dialog, null, buttonText, RunAndDismissHandler(onDismiss), 1)
        dialog.show()
    }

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
        AlertDialogHandle.setIcon(dialog, iconResId)
        AlertDialogHandle.setTitle(dialog, title, 1)
        AlertDialogHandle.setMessage(dialog, message, 5)
        AlertDialogHandle.setPositiveButton(dialog, null, positiveButtonText, RunAndDismissAction(positiveCallback), 1)
        negativeButtonText?.let { AlertDialogHandle.setNegativeButton(dialog, it, NullableRunAndDismissHandler(negativeCallback), 1) }
        dialog.show()
    }

    fun showListDialog(
        activity: Activity,
        title: String,
        iconIds: List<Int>,
        texts: List<String>,
        onSelect: ListCallback,
        onDismiss: Runnable?
    ) {
        val dialog = AlertDialogHandle(activity)

        AlertDialogHandle.setTitle(dialog, title, 1)
        dialog.setOnCancelListener { onDismiss?.run() }

        LayoutBinder.bindLayout(dialog, R.layout.ds, false, 42)
        val recyclerView = dialog.findViewById<RecyclerView>(R.id.a9m)

        val adapter = IconTextAdapter(activity, iconIds, texts) { position -> onSelect.onItemSelected(dialog, position) }
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
        AlertDialogHandle.finishBuilder(dialog)
        dialog.show()
    }

    fun showInputDialog(
        activity: Activity,
        title: String,
        initialText: String,
        positiveText: String,
        negativeText: String,
        callback: InputCallback?
    ) {
        val dialog = AlertDialogHandle(activity)


        AlertDialogHandle.setTitle(dialog, title, 1)
        dialog.setCancelable(false)
        LayoutBinder.bindLayout(dialog, R.layout.je, false, 62)
        dialog.preShowListeners.add(PreShowCallback(dialog, 0))
        if (dialog.dialogView.buttonsLayout?.visibleButtons?.isNotEmpty() != true) {
            // Default OK button
            AlertDialogHandle.setPositiveButton(dialog, android.R.string.ok, null, null, 6)
        }

        val context = dialog.windowContext

        context.resources
        DialogTextAccessor.getInputView(dialog)

        // Setup initial disabled state
        DialogActions.setActionButtonEnabled(dialog, false)

        context.resources

        val input = DialogTextAccessor.getInputView(dialog)
        var inputLayout = DialogTextAccessor.getInputLayout(dialog)

        inputLayout.hint = null

        input.inputType = InputType.TYPE_CLASS_TEXT

        ThemeUtils.applyTextColor(
            input, context,
            R.attr.ajc, R.attr.ajd
        )

        dialog.typeface?.let {
            input.typeface = it
        }

        inputLayout.isCounterEnabled = true
        inputLayout.counterMaxLength = 30

        InputHelper.setupInput(dialog)

        input.addTextChangedListener(
            TextWatcherAdapter(TextChangedCallback(dialog, 0))
        )

        // Set initial text
        input.setText(initialText)

        AlertDialogHandle.setPositiveButton(dialog, null, positiveText, s_2(callback, 1), 1)
        AlertDialogHandle.setNegativeButton(dialog, negativeText, t(callback, 1), 1)

        AlertDialogHandle.finishBuilder(dialog)
        dialog.show()
    }

    fun showListItems(
        context: Activity,
        title: String?,
        listItems: List<String>,
        callback: ListCallback,
        onCancel: Runnable?
    ) {
        val dialog = AlertDialogHandle(context)
        title?.let { AlertDialogHandle.setTitle(dialog, it, 1) }
        dialog.setOnCancelListener(CallbackConfig(onCancel))
        val listCallback =
                SelectionHandler(callback)

        if (listItems == null) {
            throw IllegalArgumentException("listItems: You must specify a resource ID or literal value")
        }

        val listAdapter = ListAdapterAccess.getListAdapter(dialog)

        if (listAdapter != null) {
            val check = listAdapter as? DialogListAdapter
                ?: throw IllegalStateException("updateListItems(...) can't be used before you've created a plain list dialog.")
            check.items = listItems
            check.listener = listCallback
            check.notifyDataSetChanged()
        } else {
            val adapter = DialogListAdapter()
            adapter.dialog = dialog
            adapter.items = listItems
            adapter.enabled = true
            adapter.listener = listCallback
            adapter.selectedIndices = IntArray(0)
            val listView = dialog.dialogView.contentLayout
            if (listView.f_3 == null) {
                val recyclerView = LayoutInflater.from(listView.context)
                    .inflate(R.layout.jg, listView, false) as DialogRecyclerView
                recyclerView.a_10 = DialogTouchListener(2, dialog)
                recyclerView.layoutManager = LinearLayoutManager(dialog.windowContext)
                listView.f_3 = recyclerView
                listView.addView(recyclerView)
            }
            listView.f_3?.adapter = adapter
        }
        dialog.show()
    }

    fun showPasswordConfirmDialog(
        activity: Activity,
        title: String,
        positiveText: String,
        negativeText: String,
        callback: InputCallback?
    ) {
        val dialog = AlertDialogHandle(activity)

        AlertDialogHandle.setTitle(dialog, title, 1)
        LayoutBinder.bindLayout(dialog, R.layout.du, false, 42)

        AlertDialogHandle.setPositiveButton(
            dialog,
            null,
            positiveText,
            PasswordConfirmHandler(
                callback,
                activity,
                dialog
            ),
            1
        )
        AlertDialogHandle.setNegativeButton(
            dialog,
            negativeText,
            x_2(callback, 1),
            1
        )
        AlertDialogHandle.finishBuilder(dialog)
        dialog.show()
    }

    fun showInputConfirmDialog(
        activity: Activity,
        title: String,
        positiveText: String,
        negativeText: String,
        callback: InputCallback?
    ) {
        val dialog = AlertDialogHandle(activity)

        AlertDialogHandle.setTitle(dialog, title, 1)
        LayoutBinder.bindLayout(dialog, R.layout.dv, false, 42)

        AlertDialogHandle.setPositiveButton(dialog, null, positiveText,
            InputConfirmHandler(
                callback,
                activity,
                dialog
            ), 1)
        AlertDialogHandle.setNegativeButton(dialog, negativeText, v_2(callback, 1), 1)
        AlertDialogHandle.finishBuilder(dialog)
        dialog.show()
    }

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
        AlertDialogHandle.setIcon(dialog, R.drawable.p8)

        AlertDialogHandle.setTitle(dialog, title, 1)
        AlertDialogHandle.setMessage(dialog, message, 5)

        AlertDialogHandle.setPositiveButton(
            dialog,
            null, positiveText,
            DialogActionHandler(positiveCallback, 0), 1)

        negativeText?.let {
            AlertDialogHandle.setNegativeButton(
                dialog,
                it,
                SwitchActionHandler(negativeCallback, 0), 1)
        }
        dialog.show()
    }
}
