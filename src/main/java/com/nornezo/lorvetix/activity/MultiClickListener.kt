/*
 * Handles clicks for two screens chosen by kind: for the PDF reader it builds and shows a bottom
 * menu sheet, and otherwise it opens the AI text notebook from the scan-text screen. The menu path
 * inflates a layout and looks up every required view by id. It either wraps them in a
 * ReadPdfBinding stored on the sheet or throws naming the first missing id. After binding it fills
 * the sheet from the activity's current document, requested orientation and top bar state, and
 * routes item clicks to the sheet itself.
 */
package com.nornezo.lorvetix.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding2.ReadPdfBinding
import app.util.text.StringDecoder
import com.bumptech.glide.Glide
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.ui.AiScanTextActivity
import com.nornezo.lorvetix.ai.ui.AiTextNotebookActivity
import com.nornezo.lib.util.MiscUtil
import app.dialog.ReadPdfMenuSheet
import com.nornezo.lorvetix.activity.ReadPdfHolder as ReadPdfCallback
import java.text.SimpleDateFormat
import java.util.Locale

class MultiClickListener(
    val target: Any,
    val kind: Int // selects which action onClick() performs on target
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // The cast fails with ClassCastException if kind 0 is paired with any other target
                // type.
                val activity = target as ReadPdfActivity
                MiscUtil.logShowEvent(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
                // pdfActions is set before any content exists, so the sheet already holds its
                // action callback when it is shown.
                val callback = ReadPdfCallback(activity)
                val doc = activity.document
                val menu = ReadPdfMenuSheet(activity)
                menu.pdfActions = callback
                // Inflated with no parent view; the sheet attaches it later through
                // setContentView.
                val root = LayoutInflater.from(menu.context).inflate(R.layout.e4, null, false)
                // id of the first required view found missing in the inflated layout
                var missingId = R.id.u5
                // run is inline, so return@bind leaves only this block and falls to the throw
                // below, while the plain return at its end leaves onClick entirely. missingId is
                // set before each lookup so a failure names the right view: if v0 is absent, the
                // error carries the name of v0.
                run bind@{
                    if (ViewBindings.findChildViewById<ImageView>(root, R.id.u5) == null) return@bind
                    missingId = R.id.v0
                    val visibilityIcon = ViewBindings.findChildViewById<ImageView>(root, R.id.v0) ?: return@bind
                    missingId = R.id.w0
                    val orientationIcon = ViewBindings.findChildViewById<ImageView>(root, R.id.w0) ?: return@bind
                    missingId = R.id.w1
                    // Several ids are only checked for presence and not kept, but the layout must
                    // still contain them or opening the menu throws.
                    if (ViewBindings.findChildViewById<ImageView>(root, R.id.w1) == null) return@bind
                    missingId = R.id.w2
                    if (ViewBindings.findChildViewById<ImageView>(root, R.id.w2) == null) return@bind
                    missingId = R.id.w9
                    if (ViewBindings.findChildViewById<ImageView>(root, R.id.w9) == null) return@bind
                    missingId = R.id.xc
                    val thumbnailImage = ViewBindings.findChildViewById<ImageView>(root, R.id.xc) ?: return@bind
                    missingId = R.id.xm
                    if (ViewBindings.findChildViewById<ImageView>(root, R.id.xm) == null) return@bind
                    missingId = R.id.zb
                    val firstItem = ViewBindings.findChildViewById<LinearLayout>(root, R.id.zb) ?: return@bind
                    missingId = R.id.zc
                    val secondItem = ViewBindings.findChildViewById<LinearLayout>(root, R.id.zc) ?: return@bind
                    missingId = R.id.zi
                    val thirdItem = ViewBindings.findChildViewById<LinearLayout>(root, R.id.zi) ?: return@bind
                    missingId = R.id.zs
                    val fourthItem = ViewBindings.findChildViewById<LinearLayout>(root, R.id.zs) ?: return@bind
                    missingId = R.id.zv
                    val fifthItem = ViewBindings.findChildViewById<LinearLayout>(root, R.id.zv) ?: return@bind
                    missingId = R.id.a00
                    val sixthItem = ViewBindings.findChildViewById<LinearLayout>(root, R.id.a00) ?: return@bind
                    missingId = R.id.a0a
                    val seventhItem = ViewBindings.findChildViewById<LinearLayout>(root, R.id.a0a) ?: return@bind
                    missingId = R.id.a0b
                    val eighthItem = ViewBindings.findChildViewById<LinearLayout>(root, R.id.a0b) ?: return@bind
                    missingId = R.id.a0c
                    val ninthItem = ViewBindings.findChildViewById<LinearLayout>(root, R.id.a0c) ?: return@bind
                    missingId = R.id.a0d
                    val tenthItem = ViewBindings.findChildViewById<LinearLayout>(root, R.id.a0d) ?: return@bind
                    missingId = R.id.a0o
                    val eleventhItem = ViewBindings.findChildViewById<LinearLayout>(root, R.id.a0o) ?: return@bind
                    missingId = R.id.a0y
                    if (ViewBindings.findChildViewById<LinearLayout>(root, R.id.a0y) == null) return@bind
                    missingId = R.id.a0z
                    if (ViewBindings.findChildViewById<LinearLayout>(root, R.id.a0z) == null) return@bind
                    // optional view, may be absent
                    val optionalItem = ViewBindings.findChildViewById<LinearLayout>(root, R.id.a10)
                    missingId = R.id.a11
                    val twelfthItem = ViewBindings.findChildViewById<LinearLayout>(root, R.id.a11) ?: return@bind
                    missingId = R.id.a8s
                    if (ViewBindings.findChildViewById<RelativeLayout>(root, R.id.a8s) == null) return@bind
                    missingId = R.id.agm
                    if (ViewBindings.findChildViewById<TextView>(root, R.id.agm) == null) return@bind
                    missingId = R.id.ai4
                    val visibilityText = ViewBindings.findChildViewById<TextView>(root, R.id.ai4) ?: return@bind
                    missingId = R.id.ajs
                    val orientationText = ViewBindings.findChildViewById<TextView>(root, R.id.ajs) ?: return@bind
                    missingId = R.id.ajv
                    if (ViewBindings.findChildViewById<TextView>(root, R.id.ajv) == null) return@bind
                    missingId = R.id.ak2
                    if (ViewBindings.findChildViewById<TextView>(root, R.id.ak2) == null) return@bind
                    missingId = R.id.akh
                    if (ViewBindings.findChildViewById<TextView>(root, R.id.akh) == null) return@bind
                    missingId = R.id.am3
                    val dateText = ViewBindings.findChildViewById<TextView>(root, R.id.am3) ?: return@bind
                    missingId = R.id.am8
                    val titleText = ViewBindings.findChildViewById<TextView>(root, R.id.am8) ?: return@bind
                    missingId = R.id.aml
                    if (ViewBindings.findChildViewById<TextView>(root, R.id.aml) == null) return@bind
                    missingId = R.id.anf
                    val separator = ViewBindings.findChildViewById<View>(root, R.id.anf) ?: return@bind
                    // The root must be a ConstraintLayout; any other root type fails with
                    // ClassCastException here, after every lookup has succeeded.
                    val rootLayout = root as ConstraintLayout
                    // Argument order must match ReadPdfBinding's constructor, since many arguments
                    // share a type and a swapped pair would still compile.
                    menu.binding = ReadPdfBinding(
                        rootLayout, visibilityIcon, orientationIcon,
                        thumbnailImage, firstItem, secondItem, thirdItem,
                        fourthItem, fifthItem, sixthItem, seventhItem,
                        eighthItem, ninthItem, tenthItem, eleventhItem,
                        twelfthItem, visibilityText, orientationText, dateText, titleText,
                        separator
                    )
                    menu.setContentView(rootLayout)
                    val b = menu.binding
                    b.titleText.text = doc.title
                    // The date pattern comes from a decoded string and is applied with
                    // Locale.ENGLISH, so any month or day names it produces stay in English
                    // whatever the device language.
                    b.dateText.text = SimpleDateFormat(
                        StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                        Locale.ENGLISH
                    ).format(doc.updateTime)

                    // Glide loads the thumbnail asynchronously, so the image appears in the view
                    // only once the load finishes.
                    Glide.with(b.thumbnailImage).load(doc.thumbnail).into(b.thumbnailImage)
                    // Only an exact SCREEN_ORIENTATION_LANDSCAPE request picks the p2/mm pair; any
                    // other requested value, including unspecified or sensor landscape, shows
                    // p1/ml.
                    if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        b.orientationText.setText(R.string.p2)
                        b.orientationIcon.setImageResource(R.drawable.mm)
                    } else {
                        b.orientationText.setText(R.string.p1)
                        b.orientationIcon.setImageResource(R.drawable.ml)
                    }
                    // A hidden top bar means either INVISIBLE or GONE and both show the oh/js
                    // pair; only VISIBLE shows om/kt.
                    if (activity.binding.topBar.visibility != View.VISIBLE) {
                        b.visibilityText.setText(R.string.oh)
                        b.visibilityIcon.setImageResource(R.drawable.js)
                    } else {
                        b.visibilityText.setText(R.string.om)
                        b.visibilityIcon.setImageResource(R.drawable.kt)
                    }
                    // All twelve item rows send clicks to the sheet itself; the optional a10 row
                    // and the views that are only checked get no listener here.
                    b.firstItem.setOnClickListener(menu)
                    b.secondItem.setOnClickListener(menu)
                    b.fourthItem.setOnClickListener(menu)
                    b.tenthItem.setOnClickListener(menu)
                    b.sixthItem.setOnClickListener(menu)
                    b.eighthItem.setOnClickListener(menu)
                    b.eleventhItem.setOnClickListener(menu)
                    b.fifthItem.setOnClickListener(menu)
                    b.seventhItem.setOnClickListener(menu)
                    b.twelfthItem.setOnClickListener(menu)
                    b.firstItem.setOnClickListener(menu)
                    b.ninthItem.setOnClickListener(menu)
                    b.thirdItem.setOnClickListener(menu)
                    // Shown only once binding and content are complete; the return then skips the
                    // throw below.
                    menu.show()
                    return
                }
                // Reached only when a required view was missing; getResourceName gives the
                // package:type/entry name of missingId, for example the name of w0 when the
                // orientation icon is absent.
                val resourceName = root.resources.getResourceName(missingId)
                throw NullPointerException(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) + resourceName)
            }
            else -> {
                // Any kind other than 0 lands here and expects an AiScanTextActivity target.
                val activity = target as AiScanTextActivity
                // Starts the notebook on top of the scan screen without finishing it, so going
                // back returns there.
                activity.startActivity(Intent(activity, AiTextNotebookActivity::class.java))
            }
        }
    }
}
