package app.ai.handlers

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nornezo.lorvetix.ai.ui.AiAskAiActivity

// RecyclerView.OnScrollListener that sets the activity's pendingScroll flag when
// the last items of a list with at least four items are visible.
class ChatScrollListener(
    private val activity: AiAskAiActivity
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = recyclerView.getLayoutManager() as LinearLayoutManager
        val childCount = layoutManager.childCount
        val itemCount = layoutManager.itemCount
        val position = layoutManager.findFirstVisibleItemPosition()
        activity.pendingScroll = false
        if (childCount + position >= itemCount && position >= 0 && itemCount >= 4) {
            activity.pendingScroll = true
        }
    }
}
