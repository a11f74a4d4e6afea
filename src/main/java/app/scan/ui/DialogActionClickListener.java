/*
 * Click listener shared by two fragment types: the action code decides both how target is cast and
 * what the click does.
 */
package app.scan.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.util.text.StringDecoder;
import com.nornezo.lib.util.MiscUtil;

public final class DialogActionClickListener implements View.OnClickListener {

    // 0 targets an OcrResultFragment, any other value a PdfMenuFragment
    public final int action;

    public final Fragment target;

    public DialogActionClickListener(Fragment target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each branch casts target, so an action code paired with the wrong fragment type throws
        // ClassCastException on the first click.
        switch (action) {
            case 0: {
                // reopen the scanner in OcrResultFragment
                var fragment = (OcrResultFragment) target;
                fragment.openScanner();
                break;
            }

            default: {
                var fragment = (PdfMenuFragment) target;

                // The click is logged before the selector opens.
                MiscUtil.logClickEvent(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                // The values 20008 and 5 are passed to launchFileSelector as given.
                fragment.launchFileSelector(20008, 5);
                break;
            }

        }
    }
}
