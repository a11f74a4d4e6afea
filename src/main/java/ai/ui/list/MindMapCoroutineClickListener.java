/*
 * Click handler for a mind-map history row that launches MindMapBindCoroutine in GlobalScope on
 * the IO dispatcher, with the mind map, adapter and view holder.
 */
package ai.ui.list;

import android.view.View;

import app.data.entity.MindMap;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class MindMapCoroutineClickListener implements View.OnClickListener {
    public final MindMap mindMap;
    public final HistoryAdapter adapter;
    public final HistoryAdapter.HistoryViewHolder viewHolder;

    public MindMapCoroutineClickListener(MindMap mindMap, HistoryAdapter historyAdapter, HistoryAdapter.HistoryViewHolder historyViewHolder) {
        this.mindMap = mindMap;
        this.adapter = historyAdapter;
        this.viewHolder = historyViewHolder;
    }

    @Override
    public final void onClick(View view) {
        MindMap mindMap = this.mindMap;
        HistoryAdapter adapter = this.adapter;
        HistoryAdapter.HistoryViewHolder viewHolder = this.viewHolder;
        // Dispatchers.IO keeps the coroutine's work off the main thread, and because it runs in
        // GlobalScope, no screen lifecycle cancels it.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new MindMapBindCoroutine(mindMap, adapter, viewHolder, null));
    }
}
