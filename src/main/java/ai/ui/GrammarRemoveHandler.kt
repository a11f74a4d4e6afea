/*
 * Applies the chosen correction for a grammar error to the activity's input text and drops that
 * error from the fragment's list. It receives the error, the index of the chosen correction and
 * the error's adapter position. It then updates the text, the adapter, the tab title count and the
 * empty-state views, in that order.
 */
package ai.ui

import android.view.View
import com.nornezo.lorvetix.ai.service.GrammarError
import com.nornezo.lorvetix.ai.ui.AiGrammarActivity

class GrammarRemoveHandler(val fragment: DocumentPreviewFragment) :
    Function3<GrammarError, Int, Int, Unit> {

    override operator fun invoke(error: GrammarError, which: Int, position: Int) {
        val activity = fragment.requireActivity() as AiGrammarActivity

        val content = activity.binding.textInput.text.toString()
        val corrects = error.corrects
        // which must be a valid index into corrects.
        val correct = corrects[which]
        // replace swaps every match. For sentence "a cat a dog", error "a" and correction "the",
        // the result is "the cat the dog".
        val newSentence = error.sentence.replace(error.error, correct)
        // If the user has edited the sentence away, nothing is replaced, but the error is still
        // removed below.
        val newText = content.replace(error.sentence, newSentence)
        activity.binding.textInput.setText(newText)

        val adapter = fragment.adapter
        adapter.errors.removeAt(position)
        adapter.notifyItemRemoved(position)
        // The tab title gets the count after the removal.
        activity.updateTabTitle(fragment.adapter.errors.size)
        if (fragment.adapter.errors.size == 0) {
            fragment.binding.list.visibility = View.INVISIBLE
            fragment.binding.emptyImage.visibility = View.VISIBLE
            fragment.binding.emptyText.visibility = View.VISIBLE
        } else {
            fragment.binding.list.visibility = View.VISIBLE
            fragment.binding.emptyImage.visibility = View.INVISIBLE
            fragment.binding.emptyText.visibility = View.INVISIBLE
        }
    }
}
