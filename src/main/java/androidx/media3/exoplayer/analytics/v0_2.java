package androidx.media3.exoplayer.analytics;

import com.nornezo.lorvetix.ai.ui.AiGrammarActivity;
import com.nornezo.lib.util.MiscUtil;

import app.dialog.ConfirmBottomSheet;

/** The writing check's clipboard prompt answer: yes puts the clipboard's text in the text box. */
public final class v0_2 implements ConfirmBottomSheet.ResultCallback {
    public final AiGrammarActivity activity;

    public v0_2(AiGrammarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean ok) {
        if (ok) {
            activity.getBinding().inputText.setText(MiscUtil.getClipboard(activity));
        }
    }
}
