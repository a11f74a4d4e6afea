package androidx.camera.core.impl

import ai.KvSettings
import ai.ui.list.LanguageAdapter
import com.nornezo.lorvetix.ai.ui.AiTranslatorActivity

/** The translator's source-language choice: stores it (KvSettings' second value) and shows the new labels. */
class d0_2(@JvmField val activity: AiTranslatorActivity) : LanguageAdapter.OnLanguageSelectedListener {
    override fun onLanguageSelected(lan: String) {
        KvSettings.setStoredValueAlt(lan)
        activity.updateLanguageLabels()
    }
}
