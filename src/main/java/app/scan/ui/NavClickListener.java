/*
 * Click handler whose action depends on the type code. Code 0 logs a click and opens the cloud
 * screen from a MyFileFragment, and any other code finishes the AiGrammarActivity it was given.
 */
package app.scan.ui;

import android.content.Intent;
import android.view.View;

import com.nornezo.lorvetix.activity.CloudActivity;
import com.nornezo.lorvetix.activity.FinishAwareActivity;
import com.nornezo.lorvetix.ai.ui.AiGrammarActivity;
import com.nornezo.lib.util.MiscUtil;

import app.util.text.StringDecoder;

public final class NavClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Its runtime type must match the type code, a MyFileFragment for 0 and an AiGrammarActivity
     * otherwise, or onClick throws ClassCastException.
     */
    public final Object target;

    public NavClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        MyFileFragment myFileFragment;
        switch (i) {
            case 0:
                myFileFragment = (MyFileFragment) obj;
                MiscUtil.logClickEvent(StringDecoder.xorDecode(new byte[] {}, new byte[] {}));
                myFileFragment.startActivity(new Intent(myFileFragment.getActivity(), CloudActivity.class));
                return;
            default:
                FinishAwareActivity activity = (AiGrammarActivity) obj;
                activity.finish();
                return;
        }
    }
}
