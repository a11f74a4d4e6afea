/*
 * Drives the translation screen. Setup inflates the layout, observes keyboard visibility on the
 * content layout, and gives each icon and button its own click listener object built with this
 * activity. Language labels and the TTS label are filled from stored settings and a quota check.
 * The two refresh methods are public, so they can be run again after those values change. A
 * launcher for the OCR text screen is registered during setup; the matching listener removal
 * happens in onDestroy.
 */
package com.nornezo.lorvetix.ai.ui

import dramerex.j61
import dramerex.mw1
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import app.binding2.TranslatorBinding
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.ActionClickListener2
import com.nornezo.lorvetix.activity.ActivityClickListener
import com.nornezo.lorvetix.activity.ActivityClickListener3
import com.nornezo.lorvetix.activity.ClickDispatcher
import com.nornezo.lorvetix.activity.DialogClickHandler
import com.nornezo.lorvetix.activity.DualActionClickListener
import com.nornezo.lorvetix.activity.FinishAwareActivity
import com.nornezo.lorvetix.activity.IntroOrTranslateClickListener
import com.nornezo.lorvetix.activity.MultiActionClickListener4
import com.nornezo.lorvetix.activity.TakeOnePhotoActivity
import com.nornezo.lorvetix.imageselector.ActionClickListener
import com.nornezo.lib.util.StatusBarUtils
import com.nornezo.lib.util.WindowUtils
import app.ai.handlers.AiActionClickListener
import app.ai.handlers.TranslatorCharCounter
import app.home.KeyboardVisibilityListener
import app.scan.ui.ActionClickListener3
import app.scan.ui.ClickHandler
import app.peldalio.AdQuota
import app.peldalio.ChatGptService
import ai.KvSettings
import app.util.text.StringDecoder
import java.util.Locale

class AiTranslatorActivity : FinishAwareActivity(), KeyboardVisibilityListener.KeyboardListener {

    lateinit var launcher: ActivityResultLauncher<OcrTakeTextActivity.OcrTakeTextInput>
    lateinit var binding: TranslatorBinding
    lateinit var listenerManager: KeyboardVisibilityListener

    override fun onKeyboardShown(keyboardHeight: Int) {
    }

    override fun onKeyboardHidden() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops this activity from the keyboard listener list, so that listener keeps no reference
        // to the destroyed activity.
        listenerManager.listeners.remove(this)
    }

    override fun initContent(savedInstanceState: Bundle?) {
        binding = TranslatorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        StatusBarUtils.applyTransparentStatusBar(this, true)
        WindowUtils.setDefaultBackground(window)

        listenerManager = KeyboardVisibilityListener(binding.contentLayout)
        listenerManager.addListener(this)


        // The fields are cleared before the char counter is attached below, so this reset does not
        // trigger it; only later edits of the source text do.
        binding.sourceText.setText("")
        binding.targetText.setText("")

        updateLanguageLabels()

        refreshTtsVisibility()

        // Each listener is a separate class built from this activity and an integer argument; the
        // action a tap performs is decided inside those classes, not here.
        binding.icon3.setOnClickListener(MultiActionClickListener4(this, 2))
        binding.icon2.setOnClickListener(ClickDispatcher(this, 2))
        binding.icon1.setOnClickListener(ActivityClickListener(this, 3))
        binding.icon5.setOnClickListener(mw1(this, 3))
        binding.icon4.setOnClickListener(ActionClickListener2(this, 1))
        binding.icon7.setOnClickListener(DialogClickHandler(this, 1))
        binding.icon9.setOnClickListener(DualActionClickListener(this, 1))
        binding.icon8.setOnClickListener(ClickHandler(this, 2))

        binding.sourceText.addTextChangedListener(TranslatorCharCounter(this))

        binding.extraAction2.setOnClickListener(ActionClickListener(this, 4))
        binding.extraAction1.setOnClickListener(ActionClickListener3(this, 2))
        binding.button.setOnClickListener(IntroOrTranslateClickListener(this, 1))

        binding.icon10.setOnClickListener(ActivityClickListener3(this, 2))
        binding.sourceTtsIcon.setOnClickListener(AiActionClickListener(this, 1))


        ChatGptService.init(this)

        // post queues the runnable on the view's message queue, so it runs after initContent has
        // returned rather than during setup.
        binding.sourceText.post(com.appsflyer.c_2(this, 1))

        // This has to stay in initContent, because registerForActivityResult throws
        // IllegalStateException once the activity has started.
        launcher = registerForActivityResult(OcrTakeTextResultContract(), j61())


        val mLauncher: ActivityResultLauncher<TakeOnePhotoActivity.CaptureOptions> =
            TakeOnePhotoActivity.registerLauncher(this)
    }

    fun refreshTtsVisibility() {
        // The label shows only while AdQuota reports exhaustion. INVISIBLE rather than GONE keeps
        // its space in the layout, so neighbouring views do not shift when it toggles.
        if (AdQuota.isExhausted(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            binding.ttsLabel.visibility = View.VISIBLE
        } else {
            binding.ttsLabel.visibility = View.INVISIBLE
        }
    }


    fun updateLanguageViews() = updateLanguageLabels()

    /**
     * Renders the stored source and target codes as language names. An empty source value falls
     * back to the string resource bl and tints the source TTS icon with ha instead of dm. The
     * target code has no such fallback.
     */
    fun updateLanguageLabels() {
        val sourceCode = KvSettings.settingsKey
        val sourceValue = KvSettings.getStoredValueOrEmpty()
        val targetCode = KvSettings.getStoredValue()

        if (TextUtils.isEmpty(sourceValue)) {
            binding.sourceLanguageLabel.setText(R.string.bl)
        } else {
            // Passing the same locale to getDisplayLanguage names the language in itself, so a
            // stored "fr" shows as "français" whatever the device language is.
            val locale = Locale(sourceValue)
            binding.sourceLanguageLabel.setText(locale.getDisplayLanguage(locale))
        }
        val locale = Locale(targetCode)
        binding.targetLanguageLabel.setText(locale.getDisplayLanguage(locale))

        if (TextUtils.isEmpty(sourceValue)) {
            binding.sourceTtsIcon.imageTintList = ColorStateList.valueOf(getColor(R.color.ha))
        } else {
            binding.sourceTtsIcon.imageTintList = ColorStateList.valueOf(getColor(R.color.dm))
        }
    }
}
