package dialogs

import ai.ui.list.LanguageAdapter
import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import dramerex.LanguageSelectionHandler

/**
 * The translator's language picker (also imported as mindmap.MindmapDialog): a sheet listing the languages; with
 * [includeFirst] the first entry (detect the language) is offered too. A tap hands the language to [listener].
 */
class SelectDialog(
    activity: Activity,
    includeFirst: Boolean,
    private val listener: LanguageAdapter.OnLanguageSelectedListener
) : BottomSheetDialog(activity), LanguageSelectionHandler {

    init {
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = LanguageAdapter(context, includeFirst, this)
        setContentView(list)
    }

    override fun onItemClick(lang: String) {
        dismiss()
        listener.onLanguageSelected(lang)
    }
}
