/*
 * Shows a finished summary. It clears the loading indicator, renders the optional highlight and
 * the summary as HTML into their text views, and reports true to the callback.
 */
package app.ai.handlers

import android.text.TextUtils
import android.view.View
import com.nornezo.lorvetix.ai.service.AiSummaryResult
import com.nornezo.lorvetix.ai.ui.AiSummarizeActivity
import com.zzhoujay.richtext.RichText
import com.zzhoujay.richtext.RichType

/**
 * AI 摘要模式：生成结果回调分发
 */
internal class SummaryResultCallback(
    private val activity: AiSummarizeActivity,
    private val sourceText: String,
    private val callback: (Boolean) -> Unit
) : (AiSummaryResult) -> Unit {

    override fun invoke(result: AiSummaryResult) {
        // 隐藏 loading
        activity.hideLoading()

        // highlight/keypoint 部分
        val highlight = result.highlight
        // A null or empty highlight, for example "", hides the highlight panel instead of
        // rendering empty content into it.
        if (highlight != null && !TextUtils.isEmpty(result.highlight)) {
            activity.binding.highlightLayout.visibility = View.VISIBLE
            RichText.from(result.highlight, RichType.html).into(activity.binding.highlightText)
        } else {
            activity.binding.highlightLayout.visibility = View.GONE
        }

        // summary 部分
        activity.binding.summaryLayout.visibility = View.VISIBLE
        RichText.from(result.summary, RichType.html).into(activity.binding.summaryText)

        callback(true)
    }
}
