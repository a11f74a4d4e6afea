/*
 * Handles the copy action in a chat message popup: it dismisses the popup, puts the message's
 * title text on the system clipboard as plain text, and confirms with a long toast.
 */
package app.ai.handlers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.ai.ui.AiAskAiActivity;

import app.AppContext;
import app.data.entity.ChatMessage;

public final class CopyAnswerClickListener implements View.OnClickListener {
    public final PopupWindow popupWindow;
    public final ChatMessage item;
    public final AiAskAiActivity activity;

    public CopyAnswerClickListener(PopupWindow popupWindow, ChatMessage item, AiAskAiActivity activity) {
        this.popupWindow = popupWindow;
        this.item = item;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AiAskAiActivity activity = this.activity;
        // The popup is dismissed before the clipboard work, so it closes even if a later step
        // throws.
        this.popupWindow.dismiss();
        // The clip's label is the package name and its text is the title field. The clipboard
        // service comes from the application context rather than from the activity.
        String title = this.item.title;
        ((ClipboardManager) AppContext.get().getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText(AppContext.get().getPackageName(), title));
        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.f6), Toast.LENGTH_LONG).show();
    }
}
