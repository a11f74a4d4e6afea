/*
 * Fills the grammar screen from a check result. It hides loading and reveals the tabs and pager.
 * It puts the content dimensions and summary into the page-0 fragment and the text with its errors
 * into the page-1 fragment, then passes true to the callback.
 */
package app.ai.handlers

import ai.ui.DocumentPreviewFragment
import ai.ui.TextResultFragment
import android.view.View
import com.nornezo.lorvetix.ai.service.AiGrammarResult
import com.nornezo.lorvetix.ai.ui.AiGrammarActivity

class GrammarResultHandler(
    private val activity: AiGrammarActivity,
    private val text: String,
    private val callback: (Boolean) -> Unit
) : Function1<AiGrammarResult, Unit> {

    override fun invoke(aiResult: AiGrammarResult) {
        activity.hideLoading()
        activity.binding.resultTabs.visibility = View.VISIBLE
        activity.binding.resultPager.visibility = View.VISIBLE
        // The casts assume page 0 holds a TextResultFragment and page 1 a DocumentPreviewFragment;
        // any other order throws ClassCastException.
        val textFragment = activity.pagerAdapter.getFragment(0) as TextResultFragment
        val documentFragment = activity.pagerAdapter.getFragment(1) as DocumentPreviewFragment

        val contentResult = aiResult.contentResult
        textFragment.adapter.submit(contentResult.dims)
        textFragment.binding.summaryText.text = contentResult.summary

        val grammarErrors = aiResult.grammarErrors
        documentFragment.adapter.submit(text, grammarErrors)
        // The count is read back from the adapter after submit, so the empty image and text show
        // exactly when the adapter holds zero errors.
        if (documentFragment.adapter.errors.size == 0) {
            documentFragment.binding.errorList.visibility = View.INVISIBLE
            documentFragment.binding.emptyImage.visibility = View.VISIBLE
            documentFragment.binding.emptyText.visibility = View.VISIBLE
        } else {
            documentFragment.binding.errorList.visibility = View.VISIBLE
            documentFragment.binding.emptyImage.visibility = View.INVISIBLE
            documentFragment.binding.emptyText.visibility = View.INVISIBLE
        }
        // The tab title uses the result's own error count, not the adapter's.
        activity.updateTabTitle(aiResult.grammarErrors.size)
        val z = true
        callback.invoke(z)
    }
}
