/*
 * Click handler that closes the complaint screen by finishing its activity, so the user goes back
 * to the screen below it in the task.
 */
package app.ai.handlers;

import android.view.View;

import com.nornezo.lorvetix.ai.ui.AiChatComplaintActivity;

public final class ComplaintCloseListener implements View.OnClickListener {
    public final AiChatComplaintActivity activity;

    public ComplaintCloseListener(AiChatComplaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
