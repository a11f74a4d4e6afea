/*
 * Click handler that opens AiMindMapActivity for one mind map, handing the activity's launcher the
 * adapter's context and the map's id.
 */
package ai.ui.list;

import android.view.View;

import com.nornezo.lorvetix.ai.ui.AiMindMapActivity;
import app.data.entity.MindMap;

public final class MindMapLaunchClickListener implements View.OnClickListener {
    public final HistoryAdapter adapter;
    public final MindMap mindMap;

    public MindMapLaunchClickListener(HistoryAdapter historyAdapter, MindMap mindMap) {
        this.adapter = historyAdapter;
        this.mindMap = mindMap;
    }

    @Override
    public final void onClick(View view) {
        HistoryAdapter adapter = this.adapter;
        MindMap mindMap = this.mindMap;
        // The context comes from the adapter, not from the clicked view.
        AiMindMapActivity.Launcher.launch(adapter.context, mindMap.id);
    }
}
