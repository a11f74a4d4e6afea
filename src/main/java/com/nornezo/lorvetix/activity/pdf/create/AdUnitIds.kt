package com.nornezo.lorvetix.activity.pdf.create

import android.widget.CompoundButton
import com.afollestad.materialdialogs.MaterialDialog
import com.allen.library.SuperTextView
import com.nornezo.lib.util.DialogUtils
import com.nornezo.lorvetix.R

/**
 * The PDF settings' password switch (its keywordsItem): turned on, it asks for the password the PDF is written with
 * (kept as the settings' keywords); turned off, or the question cancelled, the PDF has none.
 */
class AdUnitIds(private val activity: CreatePdfSettingsActivity) : SuperTextView.f {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (!isChecked) {
            activity.settings.keywords = null
            activity.refreshUi()
            return
        }
        DialogUtils.showInputDialog(activity, activity.getString(R.string.pdf_settings_password), "",
            activity.getString(android.R.string.ok), activity.getString(android.R.string.cancel),
            object : DialogUtils.InputCallback {
                override fun onInput(dialog: MaterialDialog, input: String) {
                    activity.settings.keywords = input.ifEmpty { null }
                    activity.refreshUi()
                    dialog.dismiss()
                }

                override fun onCancel(dialog: MaterialDialog) {
                    activity.refreshUi()
                    dialog.dismiss()
                }
            })
    }
}
