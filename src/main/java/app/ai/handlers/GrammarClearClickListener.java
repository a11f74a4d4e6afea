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
        int placeholderId = AiGrammarActivity.PLACEHOLDER_ID;
        this.activity.getBinding().inputText.setText("");
    }
}
