/*
 * Handles a click in one of two ways, chosen by the mode passed in at construction. One way joins
 * the counter results into text, copies it to the clipboard and shows a toast. The other way swaps
 * two stored language values through KvSettings and exchanges the source and target labels on
 * screen. Each branch casts the host to a specific activity, so the mode must match the host's
 * type or the cast fails.
 */
package app.ai.handlers

import android.text.TextUtils
import android.view.View

import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.FinishAwareActivity
import com.nornezo.lorvetix.ai.service.AiCounterResultItem
import com.nornezo.lorvetix.ai.ui.AiCounterActivity
import com.nornezo.lorvetix.ai.ui.AiTranslatorActivity
import com.nornezo.lib.util.MiscUtil

import ai.KvSettings
import ai.ui.AiItemListFragment

class AiActionClickListener(
    private val host: FinishAwareActivity,
    private val mode: Int
) : View.OnClickListener {

    companion object {
        const val MODE_COPY_COUNTS: Int = 0
    }

    override fun onClick(view: View) {
        // Any mode other than MODE_COPY_COUNTS goes to the language swap.
        when (mode) {
            MODE_COPY_COUNTS -> handleCopyCounts(view)
            else -> handleSwapLanguages(view)
        }
    }

    private fun handleCopyCounts(view: View) {
        val activity = host as AiCounterActivity
        // Only the first fragment is read, and it must be an AiItemListFragment.
        val fragment = activity.supportFragmentManager.fragments[0] as AiItemListFragment
        val items = fragment.adapter.items
        // With no items, nothing is copied and no toast is shown.
        if (items.isEmpty()) return

        // Items named "a" with count 3 and "b" with count 5 give "a:3\nb:5".
        val text = items.joinToString("\n") { item ->
            val it = item as AiCounterResultItem
            "${it.name}:${it.count}"
        }

        MiscUtil.copyToClipboard(activity, text)
        toast.ToastUtil.makeText(activity, 0, activity.getString(R.string.f5)).show()
    }

    private fun handleSwapLanguages(view: View) {
        val activity = host as AiTranslatorActivity
        val lastStoredKey = KvSettings.getStoredValueOrEmpty()

        // If the value read first is empty, neither the stored values nor the labels change.
        if (TextUtils.isEmpty(lastStoredKey)) {
            return
        }

        // The old result of getStoredValue goes to the alternate slot, and the value read first
        // becomes the stored value.
        KvSettings.setStoredValueAlt(KvSettings.getStoredValue())
        KvSettings.setStoredValue(lastStoredKey)

        activity.updateLanguageViews()

        // Both labels are read after updateLanguageViews and then written back in each other's
        // place.
        val sourceLanguageText = activity.binding.tvSourceLanguage.text.toString()
        val targetLanguageText = activity.binding.tvTargetLanguage.text.toString()

        activity.binding.tvSourceLanguage.setText(targetLanguageText)
        activity.binding.tvTargetLanguage.setText(sourceLanguageText)
    }
}
