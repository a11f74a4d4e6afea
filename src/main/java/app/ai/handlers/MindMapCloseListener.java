/*
 * Click handler that finishes the mind map activity, closing that screen; it holds no state other
 * than the activity it closes.
 */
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
        this.activity.finish();
    }
}
