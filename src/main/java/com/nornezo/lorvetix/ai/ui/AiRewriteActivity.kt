/*
 * Builds the AI rewrite screen by inflating its layout, binding the views by hand into an
 * AiRewriteBinding, and attaching click, text-change and check-change listeners to them.
 * initContent does all setup in one pass. binding must be assigned before the listener setup and
 * before applySavedSettings, because both read it. The activity registers itself with a
 * KeyboardVisibilityListener on the root layout, and onDestroy removes it again. Setup ends by
 * restoring the mode and style stored in RewriteSettings into the radio buttons and the style
 * label.
 */
package com.nornezo.lorvetix.ai.ui

import dramerex.j61
import dramerex.wh_2
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ai.handlers.RewriteCharCounter
import app.ai.handlers.RewriteClipboardPrompt
import app.ai.handlers.RewriteFormatCheckListener
import app.ai.handlers.RewriteLengthCheckListener
import app.ai.handlers.RewriteToneCheckListener
import app.peldalio.ChatGptService
import bindings.AiRewriteBinding
import app.curves.ActionClickListener
import app.curves.MultiClickListener
import app.curves.NavigationClickListener
import app.fullscreen.ActionClickListener as FullscreenActionClickListener
import fullscreen.FullscreenClickListener
import app.home.KeyboardVisibilityListener
import com.nornezo.lorvetix.ai.RewriteSettings
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.FinishAwareActivity
import com.nornezo.lorvetix.activity.TakeOnePhotoActivity
import com.nornezo.lib.util.StatusBarUtils
import com.nornezo.lib.util.WindowUtils
import save.RewriteSaveClickListener
import app.util.text.StringDecoder

/**
 * AI rewrite screen.
 */
class AiRewriteActivity : FinishAwareActivity(), KeyboardVisibilityListener.KeyboardListener {

    lateinit var binding: AiRewriteBinding
    /**
     * Set in initContent. onDestroy reads it, so it must be initialized by then or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rewriter: KeyboardVisibilityListener
    /**
     * Both keyboard callbacks are required by KeyboardListener, and this screen does nothing in
     * them.
     */
    override fun onKeyboardShown(height: Int) { }
    override fun onKeyboardHidden() { }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters this activity so the listener no longer holds a reference to it after
        // destruction.
        rewriter.listeners.remove(this)
    }

    lateinit var pickerLauncher: ActivityResultLauncher<OcrTakeTextActivity.CropRequest>

    override fun initContent(savedInstanceState: Bundle?) {
        val view = layoutInflater.inflate(R.layout.af, null, false)
        // Updated before every lookup, so after a failed lookup it still holds the id of the
        // missing view for the exception message.
        var missingId = 0
        // Binds the layout by hand; stops at the first required view that is missing.
        val inflated = run bind@{
            missingId = R.id.fw
            val btnGenerate = ViewBindings.findChildViewById<AppCompatButton>(view, missingId) ?: return@bind null
            // Unchecked cast: the root of R.layout.af must be a ConstraintLayout, or this throws
            // ClassCastException.
            val layout = view as ConstraintLayout
            missingId = R.id.hl
            // Lookups whose result is discarded only check that the view exists; a missing one
            // still aborts the whole binding.
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind null
            missingId = R.id.hw
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind null
            missingId = R.id.i7
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind null
            missingId = 2131362146
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind null
            missingId = R.id.nk
            val etOutput = ViewBindings.findChildViewById<EditText>(view, missingId) ?: return@bind null
            missingId = R.id.nv
            val etInput = ViewBindings.findChildViewById<EditText>(view, missingId) ?: return@bind null
            missingId = R.id.tp
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.tx
            val btnClear = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.u4
            val btnSpeak = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.u6
            val btnRewrite = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.ub
            val btnReplaceInput = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.ud
            val btnCopyOutput = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.uf
            val llRewriteConfig = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.v3
            val btnNavigation = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.wg
            val btnScanInput = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.wi
            val btnSaveOutput = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.wl
            val layoutRewrite = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.a7m
            val rgRewriteConfig1 = ViewBindings.findChildViewById<RadioButton>(view, missingId) ?: return@bind null
            missingId = R.id.a7n
            val rgRewriteConfig0 = ViewBindings.findChildViewById<RadioButton>(view, missingId) ?: return@bind null
            missingId = R.id.a7o
            val rgRewriteConfig2 = ViewBindings.findChildViewById<RadioButton>(view, missingId) ?: return@bind null
            missingId = R.id.ag6
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.al2
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.alq
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.alr
            val styleInfo = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.alx
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.amq
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.amr
            val tvCharCount = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            // The arguments must follow the constructor's order. layout fills both the first and
            // the third slot, so binding.root and binding.rootLayout are the same view.
            AiRewriteBinding(
                layout, btnGenerate, layout, etOutput, etInput,
                btnClear, btnSpeak, btnRewrite, btnReplaceInput, btnCopyOutput,
                llRewriteConfig, btnNavigation, btnScanInput, btnSaveOutput, layoutRewrite,
                rgRewriteConfig1, rgRewriteConfig0, rgRewriteConfig2, styleInfo, tvCharCount
            )
        }
        // A null result means a lookup failed; missingId still names that view.
        if (inflated == null) {
            val resourceName = view.resources.getResourceName(missingId)
            // The message is a decoded prefix followed by the resource entry name of the missing
            // view.
            throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
        }
        binding = inflated
        // binding.root is the inflated ConstraintLayout itself.
        setContentView(binding.root)
        StatusBarUtils.applyTransparentStatusBar(this, true)
        WindowUtils.setDefaultBackground(window)

        // Watches the same root that was just set as the content view.
        rewriter = KeyboardVisibilityListener(binding.rootLayout)
        rewriter.addListener(this)

        with(binding) {
            // Both fields start empty; this code does not restore text from savedInstanceState.
            etInput.setText("")
            etOutput.setText("")
            // Each click listener is given this activity, plus a small integer argument.
            btnRewrite.setOnClickListener(wh_2(this@AiRewriteActivity, 1))
            btnSpeak.setOnClickListener(FullscreenClickListener(this@AiRewriteActivity, 2))
            btnClear.setOnClickListener(com.mbridge.msdk.config.dynamic.baseview.g(this@AiRewriteActivity, 1))
            btnCopyOutput.setOnClickListener(com.mbridge.msdk.config.dynamic.baseview.h(this@AiRewriteActivity, 2))
            btnReplaceInput.setOnClickListener(com.mbridge.msdk.config.dynamic.baseview.i_2(this@AiRewriteActivity, 2))
            btnNavigation.setOnClickListener(NavigationClickListener(this@AiRewriteActivity, 3))
            btnSaveOutput.setOnClickListener(RewriteSaveClickListener(this@AiRewriteActivity, 2))
            btnScanInput.setOnClickListener(ActionClickListener(this@AiRewriteActivity, 3))

            // Every edit of the input field is reported to RewriteCharCounter, which is given this
            // activity.
            etInput.addTextChangedListener(RewriteCharCounter(this@AiRewriteActivity))

            styleInfo.setOnClickListener(com.mbridge.msdk.config.component.style.a_2(this@AiRewriteActivity, 2))

            llRewriteConfig.setOnClickListener(MultiClickListener(this@AiRewriteActivity, 3))


            btnGenerate.setOnClickListener(com.mbridge.msdk.config.dynamic.baseview.ClickHandler(this@AiRewriteActivity, 3))
            layoutRewrite.setOnClickListener(FullscreenActionClickListener(this@AiRewriteActivity, 3))
        }

        // The names do not follow the index: rgRewriteConfig1 gets the tone listener,
        // rgRewriteConfig2 the length listener and rgRewriteConfig0 the format listener. They are
        // attached before applySavedSettings, so the isChecked change made there reaches these
        // listeners.
        binding.rgRewriteConfig1.setOnCheckedChangeListener(RewriteToneCheckListener())
        binding.rgRewriteConfig2.setOnCheckedChangeListener(RewriteLengthCheckListener())
        binding.rgRewriteConfig0.setOnCheckedChangeListener(RewriteFormatCheckListener())

        // Runs during setup, so it finishes before any click listener can fire.
        ChatGptService.init(this)
        // post puts the prompt on the UI queue, so it runs after initContent, including
        // applySavedSettings, has returned.
        binding.etInput.post(RewriteClipboardPrompt(this))

        // The launcher takes an OcrTakeTextActivity.CropRequest; j61 receives the result parsed by
        // OcrTakeTextResultContract.
        pickerLauncher = registerForActivityResult(OcrTakeTextResultContract(), j61())
        // TakeOnePhotoActivity registers its own launcher on this activity.
        TakeOnePhotoActivity.registerLauncher(this)

        applySavedSettings()
    }

    /**
     * Maps the stored mode's ordinal to a radio button. For example, ordinal 1 checks
     * rgRewriteConfig2, which triggers RewriteLengthCheckListener.
     */
    fun applySavedSettings() {
        when (RewriteSettings.mode().ordinal) {
            0 -> binding.rgRewriteConfig1.isChecked = true
            1 -> binding.rgRewriteConfig2.isChecked = true
            2 -> binding.rgRewriteConfig0.isChecked = true
            else -> throw NoWhenBranchMatchedException()
        }
        // The label shows the styleName of the style stored in RewriteSettings.
        binding.styleInfo.setText(RewriteSettings.style().styleName)
    }
}
