/*
 * Starts an ask-AI chat operation. If the activity reports that a generation is already running,
 * it only shows a short toast. Otherwise it launches a ChatMessageRemover task, built from the
 * stored mode, activity and session message, as a coroutine.
 */
package app.ai.handlers;

import android.widget.Toast;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.ai.ui.AiAskAiActivity;
import com.nornezo.lorvetix.ai.ui.AiAskAiActivity.ChatMessageRemover;

import app.data.entity.ChatMessage;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class AskAiRunnable implements Runnable {
    public final AiAskAiActivity activity;
    public final ChatMessage session;
    public final int mode;

    public AskAiRunnable(AiAskAiActivity activity, ChatMessage session, int mode) {
        this.activity = activity;
        this.session = session;
        this.mode = mode;
    }

    @Override
    public final void run() {
        AiAskAiActivity activity = this.activity;
        // The check runs when the runnable executes, not when it is created, so a queued runnable
        // sees the current generating state.
        if (activity.isGenerating()) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.pq), Toast.LENGTH_SHORT).show();
            return;
        }
        // The lifecycle scope cancels the coroutine when the activity is destroyed, and the
        // Default dispatcher runs the work off the main thread.
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        CoroutineLauncher.launch(lifecycleScope, defaultDispatcher, null, new ChatMessageRemover(this.mode, activity, null, this.session), 2);
    }
}
