package app.ui

import android.view.View

/** A tap on a language row: selects it in the adapter and reports it to the screen. */
class LanguageClickListener(
    @JvmField val holder: LanguageAdapter.LanguageViewHolder,
    @JvmField val adapter: LanguageAdapter
) : View.OnClickListener {
    override fun onClick(view: View) {
        val position = holder.bindingAdapterPosition
        if (position < 0) return
        adapter.setSelectedIndex(position)
        adapter.provider.invoke(position)
    }
}
