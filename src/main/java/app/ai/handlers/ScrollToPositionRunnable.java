/*
 * Runnable that scrolls the ask-AI message list to the position held in pos2 of the stored
 * ChatRobotMessageCreated item.
 */
package app.ai.handlers;

import com.nornezo.lorvetix.ai.ui.AiAskAiActivity;

import app.chat.ChatRobotMessageCreated;

public final class ScrollToPositionRunnable implements Runnable {
    public final AiAskAiActivity activity;
    public final ChatRobotMessageCreated item;

    public ScrollToPositionRunnable(AiAskAiActivity activity, ChatRobotMessageCreated item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void run() {
        AiAskAiActivity activity = this.activity;
        ChatRobotMessageCreated item = this.item;
        // pos2 is read when the runnable executes, not when it is built; scrollToPosition jumps
        // there without animating.
        activity.getBinding().messageList.scrollToPosition(item.pos2);
    }
}
