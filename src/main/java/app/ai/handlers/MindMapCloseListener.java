package app.ai.handlers;

import android.view.View;

import com.nornezo.lorvetix.ai.ui.AiMindMapActivity;

public final class MindMapCloseListener implements View.OnClickListener {
    public final AiMindMapActivity activity;

    public MindMapCloseListener(AiMindMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int defaultIndex = AiMindMapActivity.DEFAULT_INDEX;
        this.activity.finish();
    }
}
