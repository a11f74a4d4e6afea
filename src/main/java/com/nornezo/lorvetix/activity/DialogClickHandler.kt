/*
 * Handles two kinds of click, chosen by type. A type of 0 opens the custom page-size dialog on a
 * SelectPdfPageSizeActivity, and any other value opens the AI text notebook from an
 * AiTranslatorActivity. For type 0 the dialog layout is inflated and every required child view is
 * looked up in a fixed order. Only when all of them exist is the binding built, the default option
 * checked, the OK and Cancel buttons wired and the dialog shown. If any view is missing, the click
 * ends with an exception that names that view's resource.
 */
package com.nornezo.lorvetix.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.util.text.StringDecoder
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.ui.AiTextNotebookActivity
import com.nornezo.lorvetix.ai.ui.AiTranslatorActivity
import app.binding2.ScaleBinding as PageSizeBinding
import app.dialog.DismissClickListener as DismissListener
import app.dialog.ScaleHintDialog as PageSizeDialog
import com.nornezo.lorvetix.activity.CreatePdfSignsObserver as CustomPageSizeListener
import app.dialog.PageSizeDialogListener
import app.dialog.RadioToggleListener

/**
 * type picks the branch and also fixes what target must be, so a target of the wrong class for its
 * type fails the cast with ClassCastException.
 */
class DialogClickHandler(val target: BaseActivity, val type: Int) : View.OnClickListener {
    override fun onClick(button: View) {
        when (type) {
            0 -> {
                val activity = target as SelectPdfPageSizeActivity
                // CreatePdfSignsObserver, imported under this alias, is handed to the OK button's
                // listener below together with the dialog and the activity.
                val listener = CustomPageSizeListener(activity)
                val dialog = PageSizeDialog(activity)
                // Inflated with a null parent and attachToRoot false, so the view is not attached
                // anywhere until setView below; its root must be a ConstraintLayout for the later
                // cast to pass.
                val root = LayoutInflater.from(dialog.context).inflate(R.layout.dk, null, false)
                // id of the view currently looked up, reported if it is missing from the layout
                var missingId = R.id.nl
                // Each lookup nests inside the previous one, so on any null the code falls through
                // to the throw at the end with missingId still holding the id that failed. For
                // example, if R.id.a7l is absent, missingId was last set to R.id.a7l, and that is
                // the name reported.
                val firstInput = ViewBindings.findChildViewById<EditText>(root, R.id.nl)
                if (firstInput != null) {
                    missingId = R.id.nn
                    val secondInput = ViewBindings.findChildViewById<EditText>(root, R.id.nn)
                    if (secondInput != null) {
                        missingId = R.id.o0
                        val thirdInput = ViewBindings.findChildViewById<EditText>(root, R.id.o0)
                        if (thirdInput != null) {
                            missingId = R.id.a7k
                            if (ViewBindings.findChildViewById<AppCompatRadioButton>(root, R.id.a7k) != null) {
                                missingId = R.id.a7l
                                val otherOption = ViewBindings.findChildViewById<AppCompatRadioButton>(root, R.id.a7l)
                                if (otherOption != null) {
                                    missingId = R.id.a7p
                                    val defaultOption = ViewBindings.findChildViewById<AppCompatRadioButton>(root, R.id.a7p)
                                    if (defaultOption != null) {
                                        missingId = R.id.a8_
                                        val optionGroup = ViewBindings.findChildViewById<RadioGroup>(root, R.id.a8_)
                                        if (optionGroup != null) {
                                            missingId = R.id.aiq
                                            if (ViewBindings.findChildViewById<TextView>(root, R.id.aiq) != null) {
                                                missingId = R.id.aiv
                                                if (ViewBindings.findChildViewById<TextView>(root, R.id.aiv) != null) {
                                                    missingId = R.id.aiy
                                                    if (ViewBindings.findChildViewById<TextView>(root, R.id.aiy) != null) {
                                                        missingId = R.id.am8
                                                        if (ViewBindings.findChildViewById<TextView>(root, R.id.am8) != null) {
                                                            val layout = root as ConstraintLayout
                                                            // Reached only after every lookup succeeded, so all
                                                            // the views passed into the binding here are
                                                            // non-null.
                                                            dialog.binding = PageSizeBinding(
                                                                layout, firstInput, secondInput, thirdInput,
                                                                otherOption, defaultOption, optionGroup
                                                            )
                                                            dialog.setView(layout)
                                                            // The default option is checked before the group's
                                                            // listener is attached, so this first check does not
                                                            // reach RadioToggleListener.
                                                            dialog.binding.defaultOption.isChecked = true
                                                            // -1 and -2 are the platform's positive and negative
                                                            // button ids. OK hands off to
                                                            // PageSizeDialogListener, and Cancel uses
                                                            // DismissListener.
                                                            dialog.setButton(
                                                                -1, activity.getString(android.R.string.ok),
                                                                PageSizeDialogListener(dialog, listener, activity)
                                                            )
                                                            dialog.setButton(
                                                                -2, activity.getString(android.R.string.cancel),
                                                                DismissListener()
                                                            )
                                                            // Runs after the default option is checked, so it
                                                            // sees that checked state.
                                                            dialog.refreshViews()
                                                            dialog.binding.optionGroup.setOnCheckedChangeListener(
                                                                RadioToggleListener(dialog)
                                                            )
                                                            // Returning here skips the error path below, which
                                                            // is reached only when a lookup came back null.
                                                            dialog.show()
                                                            return
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the failing id into its resource name for the exception
                // text, and it throws Resources.NotFoundException if the id cannot be resolved.
                val resourceName = root.resources.getResourceName(missingId)
                throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
            }

            else -> {
                val activity = target as AiTranslatorActivity
                // Starts the notebook as a plain activity, with no request code.
                activity.startActivity(Intent(activity, AiTextNotebookActivity::class.java))
            }
        }
    }

}
