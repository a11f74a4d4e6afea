/*
 * Click handler that clears the grammar screen's input field by setting its text to an empty
 * string; only the activity is stored.
 */
package app.ai.handlers;

import android.view.View;

import com.nornezo.lorvetix.ai.ui.AiGrammarActivity;

public final class GrammarClearClickListener implements View.OnClickListener {
    public final AiGrammarActivity activity;

    public GrammarClearClickListener(AiGrammarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.getBinding().inputText.setText("");
    }
}
