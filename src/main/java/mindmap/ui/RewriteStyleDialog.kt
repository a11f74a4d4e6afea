package mindmap.ui

import ai.ui.list.ChipAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.RewriteStyleCallback
import app.ui.ActionClickListener
import chat.data.RewriteStyle
import chat.data.RewriteStyles
import com.applovin.impl.sdk.ad.h
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nornezo.lorvetix.R

/** The rewrite styles as chips with the picked one's description; OK hands the picked style to [callback]. */
class RewriteStyleDialog(context: Context, callback: RewriteStyleCallback) : BottomSheetDialog(context) {
    private val chipAdapter = ChipAdapter(context, h(this))
    private val description: TextView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.rewrite_style_sheet, null, false)
        val chips = view.findViewById<RecyclerView>(R.id.rewrite_style_chips)
        chips.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        chips.adapter = chipAdapter
        description = view.findViewById(R.id.rewrite_style_description)
        view.findViewById<View>(R.id.rewrite_style_ok).setOnClickListener(ActionClickListener(this, callback, 1))
        setContentView(view)
        RewriteStyles.getStyles().getOrNull(chipAdapter.selectedPosition)?.let { showStyle(it) }
    }

    fun getChipAdapter(): ChipAdapter = chipAdapter

    fun showStyle(style: RewriteStyle) {
        description.setText(style.description)
    }
}
