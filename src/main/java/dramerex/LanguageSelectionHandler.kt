package dramerex

/** What a language list (ai.ui.list.LanguageAdapter) tells its dialog when a language is tapped. */
interface LanguageSelectionHandler {
    fun onItemClick(lang: String)
}
