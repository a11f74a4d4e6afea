/*
 * Builds a text-input screen by inflating a layout, resolving each child view by id into an
 * AiScanTextBinding, and then wiring click listeners, a character-count watcher and
 * keyboard-visibility tracking. If a required view is absent, the lookups stop early and
 * initContent throws with that view's resource name. After setup it registers an OCR result
 * contract and immediately launches the OCR capture screen, handing it a ScanTextSetter built from
 * this activity. The keyboard registry is filled during initContent, and onDestroy removes this
 * activity from it again.
 */
package com.nornezo.lorvetix.ai.ui

import dramerex.j61

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import app.binding2.AiScanTextBinding
import app.home.KeyboardVisibilityListener
import app.ai.handlers.CharCountWatcher
import app.ai.handlers.ScanTextSetter
import app.peldalio.ChatGptService
import app.util.text.StringDecoder

import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.ButtonClickListener
import com.nornezo.lorvetix.activity.FinishAwareActivity
import com.nornezo.lorvetix.activity.MultiClickListener
import app.callbacks.KindedClickListener2
import app.callbacks.KindedClickListener
import velrobex.ActionClickListener
import velrobex.ToolClickListener
import com.nornezo.lib.util.StatusBarUtils
import com.nornezo.lib.util.WindowUtils

class AiScanTextActivity :
    FinishAwareActivity(),
    KeyboardVisibilityListener.KeyboardListener {
    /**
     * Assigned only after every view lookup in initContent succeeds.
     */
    lateinit var binding: AiScanTextBinding
    lateinit var registry: KeyboardVisibilityListener
    lateinit var ocrLauncher: ActivityResultLauncher<OcrTakeTextActivity.OcrTakeTextInput>

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Keyboard changes trigger no layout work here; the empty bodies only satisfy
     * KeyboardListener.
     */
    override fun onKeyboardShown(keyboardHeight: Int) {}

    override fun onKeyboardHidden() {}

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the addListener call from initContent so the registry stops holding this
        // destroyed activity.
        registry.listeners.remove(this)
    }

    override fun initContent(savedInstanceState: Bundle?) {
        val view = layoutInflater.inflate(R.layout.ah, null, false)
        val root = view as ConstraintLayout
        // Each lookup records its id so a missing view can be reported by name.
        var id = 2131362146
        // A lookup that returns null leaves the run block early with id still naming the failed
        // view, so control skips setContentView and falls through to the throw after the block.
        run {
            // The result is not kept; this lookup and the one for al2 only require that the view
            // exists.
            ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362146) ?: return@run
            id = R.id.ni
            val inputText = ViewBindings.findChildViewById<EditText>(view, R.id.ni) ?: return@run
            id = R.id.tx
            val iconButton1 = ViewBindings.findChildViewById<ImageView>(view, R.id.tx) ?: return@run
            id = R.id.u3
            val iconButton2 = ViewBindings.findChildViewById<ImageView>(view, R.id.u3) ?: return@run
            id = R.id.ua
            val imageButton3 = ViewBindings.findChildViewById<ImageView>(view, R.id.ua) ?: return@run
            id = R.id.v3
            val imageButton4 = ViewBindings.findChildViewById<ImageView>(view, R.id.v3) ?: return@run
            id = R.id.akz
            val textView1 = ViewBindings.findChildViewById<TextView>(view, R.id.akz) ?: return@run
            id = R.id.al2
            ViewBindings.findChildViewById<TextView>(view, R.id.al2) ?: return@run
            id = R.id.al4
            val textView2 = ViewBindings.findChildViewById<TextView>(view, R.id.al4) ?: return@run
            id = R.id.amp
            val textView3 = ViewBindings.findChildViewById<TextView>(view, R.id.amp) ?: return@run

            binding = AiScanTextBinding(
                root,
                root,
                inputText,
                iconButton1,
                iconButton2,
                imageButton3,
                imageButton4,
                textView1,
                textView2,
                textView3,
            )
            setContentView(binding.root)

            StatusBarUtils.setStatusBarTextDarkColor(this, true)
            WindowUtils.setDefaultBackground(window)

            registry = KeyboardVisibilityListener(binding.contentLayout)
            registry.addListener(this)

            // The input is cleared before CharCountWatcher is attached, so this reset does not
            // pass through the watcher.
            binding.inputText.setText("")

            // Each listener is built with this activity and an integer argument; what a tap does
            // is decided inside those classes.
            binding.iconButton2.setOnClickListener(KindedClickListener(this, 2))
            binding.iconButton1.setOnClickListener(KindedClickListener2(this, 1))
            binding.imageButton3.setOnClickListener(ActionClickListener(this, 2))
            binding.textView1.setOnClickListener(ToolClickListener(this, 2))
            binding.imageButton4.setOnClickListener(ButtonClickListener(this, 2))
            binding.textView2.setOnClickListener(MultiClickListener(this, 2))

            binding.inputText.addTextChangedListener(CharCountWatcher(this))

            ChatGptService.init(this)

            // AndroidX throws IllegalStateException if registerForActivityResult runs after the
            // activity reaches STARTED, so registration has to happen during content setup.
            ocrLauncher = registerForActivityResult(
                OcrTakeTextResultContract(),
                j61(),
            )
            // Opens the OCR screen as soon as this screen is built; the ScanTextSetter it receives
            // holds a reference to this activity.
            ocrLauncher.launch(OcrTakeTextActivity.OcrTakeTextInput(ScanTextSetter(this)))
            // Returning here keeps a fully bound screen from reaching the failure path below.
            return
        }
        val resourceName = view.resources.getResourceName(id)
        // getResourceName maps the id kept from the failed lookup to its full resource name and
        // appends it to the StringDecoder result; for example, if the u3 lookup fails, id was set
        // to R.id.u3 just before, so the message ends with the u3 entry.
        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
    }
}
