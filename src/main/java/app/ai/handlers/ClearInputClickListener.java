/*
 * Click handler that empties the summarize screen's input field by setting its text to an empty
 * string; it keeps only the activity reference.
 */
package app.ai.handlers;

import android.view.View;

import com.nornezo.lorvetix.ai.ui.AiSummarizeActivity;

public final class ClearInputClickListener implements View.OnClickListener {
    public final AiSummarizeActivity activity;

    public ClearInputClickListener(AiSummarizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.getBinding().inputText.setText("");
    }
}
