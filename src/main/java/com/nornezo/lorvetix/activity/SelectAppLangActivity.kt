package com.nornezo.lorvetix.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.LocaleManager
import app.ui.LanguageAdapter
import app.util.text.StringDecoder
import com.nornezo.lorvetix.R
import state.AppLangState
import java.util.Locale

/**
 * Chooses the app's language: the list offers the system default and the supported languages; the confirm
 * button applies the choice (AppCompatDelegate) and goes on, to the intro pages on the first start.
 */
class SelectAppLangActivity : BaseActivity() {
    /** The language chosen on this screen; the confirm action is enabled once there is one. */
    class Selection {
        @JvmField
        var state = AppLangState.DISABLED

        @JvmField
        var index = -1
    }

    @JvmField
    val selection = Selection()

    lateinit var adapter: LanguageAdapter
    private lateinit var confirmButton: Button

    override fun initContent(bundle: Bundle?) {
        setContentView(R.layout.activity_select_app_lang)
        adapter = LanguageAdapter(this, androidx.camera.lifecycle.e_2(this, 0))
        val list = findViewById<RecyclerView>(R.id.lang_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        confirmButton = findViewById(R.id.lang_confirm)
        confirmButton.setOnClickListener { if (selection.state == AppLangState.ENABLED) applyLanguage() }
        list.viewTreeObserver.addOnPreDrawListener(SelectAppLangPreDrawListener(this))
        updateViews()
    }

    fun onLanguageChosen(index: Int) {
        selection.index = index
        selection.state = AppLangState.ENABLED
        updateViews()
    }

    /** Keeps the confirm button in step with the selection before each draw. */
    fun updateLayout() {
        confirmButton.isEnabled = selection.state == AppLangState.ENABLED
    }

    fun updateViews() {
        updateLayout()
        confirmButton.alpha = if (confirmButton.isEnabled) 1f else 0.5f
    }

    /** Applies the chosen language ("" follows the system) and goes on. */
    fun applyLanguage() {
        val language = adapter.languages[selection.index]
        if (language.isEmpty()) {
            LocaleManager.saveLanguage(language)
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        } else {
            LocaleManager.applyLocale(Locale(language))
        }
        if (intent.getBooleanExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)) {
            startActivity(Intent(this, IntroductionActivity::class.java))
        }
        finish()
    }
}
