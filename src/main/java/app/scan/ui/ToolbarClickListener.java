/*
 * Click handler that dispatches on its type code. Code 0 logs a click and starts the PDF creation
 * settings screen from a MyFileFragment, with an int extra of -1 and request code 15555. Any other
 * code copies the AiGrammarActivity's result text to the clipboard and confirms with a toast.
 */
package app.scan.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.pdf.create.CreatePdfSettingsActivity;
import com.nornezo.lorvetix.ai.ui.AiGrammarActivity;
import com.nornezo.lib.util.MiscUtil;

import app.home.ActivityUtils;
import toast.ToastUtil;
import app.util.text.StringDecoder;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ToolbarClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        MyFileFragment myFileFragment;
        Intent intent;
        switch (i) {
            case 0:
                myFileFragment = (MyFileFragment) obj;
                MiscUtil.logClickEvent(StringDecoder.xorDecode(new byte[] {}, new byte[] {}));
                intent = new Intent(myFileFragment.getActivity(), CreatePdfSettingsActivity.class);
                intent.putExtra(StringDecoder.xorDecode(new byte[] {}, new byte[] {}), -1);
                // The result of this screen comes back under request code 15555, so any code
                // handling activity results must check for that same number.
                ActivityUtils.startActivityOnUi(myFileFragment.getActivity(), intent, 15555);
                return;
            default:
                AiGrammarActivity aiGrammarActivity = (AiGrammarActivity) obj;
                String text = aiGrammarActivity.getBinding().resultText.getText().toString();
                // Empty result text is skipped silently: nothing is copied and no toast is shown.
                if (!TextUtils.isEmpty(text)) {
                    MiscUtil.copyToClipboard(aiGrammarActivity, text);
                    Typeface typeface = ToastUtil.typeface;
                    ToastUtil.showText(aiGrammarActivity, 0, aiGrammarActivity.getString(R.string.f5)).show();
                }
                return;
        }
    }
}
