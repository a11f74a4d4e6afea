/*
 * Click handler that closes the mind map history screen by calling finish on the activity passed
 * to its constructor.
 */
package app.ai.handlers;

import android.view.View;

import com.nornezo.lorvetix.ai.ui.AiMindMapHistoryActivity;

public final class MindMapHistoryCloseListener implements View.OnClickListener {
    public final AiMindMapHistoryActivity activity;

    public MindMapHistoryCloseListener(AiMindMapHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
