/*
 * Routes clicks from several unrelated screens through one listener, and the integer mode given at
 * construction picks the behaviour. Each branch casts host to the one type that branch expects, so
 * a mode paired with the wrong host throws ClassCastException on the first click. The branches
 * apply a chosen language, drive or start the Wi-Fi transfer screen, switch mosaic editing on and
 * off, go back from the ask screen, and open the text notebook from the summarize screen.
 */
package com.nornezo.lorvetix.activity

import android.content.Intent
import android.content.res.ColorStateList
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import app.home.ActivityUtils
import app.scan.ui.HomeFragment
import app.util.text.StringDecoder
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.pdf.edit.EditMosaicActivity
import com.nornezo.lorvetix.activity.pdf.widget.PdfDoodleLayer
import com.nornezo.lorvetix.ai.ui.AiAskAiActivity
import com.nornezo.lorvetix.ai.ui.AiSummarizeActivity
import com.nornezo.lorvetix.ai.ui.AiTextNotebookActivity
import com.nornezo.lib.util.MiscUtil
import doodle.DoodleMode
import doodle.ShapeType as DoodleShape
import state.AppLangState

/**
 * host is untyped because the modes serve both activities and a fragment; the caller must pass the
 * host type that onClick casts to for the given mode.
 */
class ActivityClickListener2(
    val host: Any,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val activity = host as SelectAppLangActivity
                // Unless the selection is in the ENABLED state, the click does nothing, not even
                // logging.
                if (activity.selection.state == AppLangState.ENABLED) {
                    MiscUtil.logClickEvent(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        0
                    )
                    activity.applyLanguage()
                }
            }
            1 -> {
                val activity = host as WifiTransferActivity
                activity.onMainButtonClick()
            }
            2 -> {
                val fragment = host as HomeFragment
                MiscUtil.logClickEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // The fragment's hosting activity is the context for both the intent and the
                // launch.
                val intent = Intent(fragment.getActivity(), WifiTransferActivity::class.java)
                ActivityUtils.startActivityOnUi(fragment.getActivity(), intent, -1)
            }
            3 -> {
                val activity = host as EditMosaicActivity
                // z holds the editing state from before this click, and every later branch reads
                // z, so the click flips editing relative to that earlier state.
                val z: Boolean = activity.editView.isEditing()
                if (!z != activity.editView.isEditing()) {
                    // The label is restyled only when the toggle item exists; editing still
                    // switches when the item is null.
                    val menuItem: MenuItem? = activity.toggleMenuItem
                    if (menuItem != null) {
                        // actionView is asserted non-null, so a toggle item without an action view
                        // throws here.
                        val textView = menuItem.actionView!!
                            .findViewById<TextView>(R.id.ajb)
                        // Entering edit mode sets the label, its tints and its text colour to dm
                        // with the gr string, turns the page white and refreshes the mosaic
                        // controls; leaving uses the hv colour, the xn string and the hr
                        // background.
                        if (!z) {
                            textView.backgroundTintList =
                                ColorStateList.valueOf(activity.getColor(R.color.dm))
                            textView.foregroundTintList =
                                ColorStateList.valueOf(activity.getColor(R.color.dm))
                            textView.setTextColor(activity.getColor(R.color.dm))
                            textView.setText(R.string.gr)
                            activity.binding.rootView.setBackgroundColor(activity.getColor(android.R.color.white))
                            activity.updateMosaicUi()
                        } else {
                            textView.backgroundTintList =
                                ColorStateList.valueOf(activity.getColor(R.color.hv))
                            textView.foregroundTintList =
                                ColorStateList.valueOf(activity.getColor(R.color.hv))
                            textView.setTextColor(activity.getColor(R.color.hv))
                            textView.setText(R.string.xn)
                            activity.binding.rootView.setBackgroundColor(activity.getColor(R.color.hr))
                        }
                    }
                    if (!z) {
                        activity.editView.startEditing()
                        activity.editView.setDoodleMode(true)
                        val doodleView: PdfDoodleLayer =
                            activity.editView.getDoodleView()
                        doodleView.setShape(DoodleShape.HAND_WRITE)
                        // The stroke size comes straight from the seek bar, so a progress of 12
                        // gives a 12f brush.
                        doodleView.setSize(activity.binding.sizeSeekBar.getProgress().toFloat())
                        doodleView.setPen(DoodleMode.MOSAIC)
                        val doodleView2: PdfDoodleLayer =
                            activity.editView.getDoodleView()
                        // Selection mode is cleared and the layer redrawn only after the shape,
                        // size and pen have been set above.
                        doodleView2.setSelectMode(false)
                        doodleView2.refresh()
                    } else {
                        activity.editView.stopEditing()
                        activity.editView.setDoodleMode(false)
                    }
                }
            }
            4 -> {
                val activity = host as AiAskAiActivity
                activity.onBackPressed()
            }
            else -> {
                val context = host as AiSummarizeActivity
                context.startActivity(
                    Intent(
                        context,
                        AiTextNotebookActivity::class.java
                    )
                )
            }
        }
    }
}
