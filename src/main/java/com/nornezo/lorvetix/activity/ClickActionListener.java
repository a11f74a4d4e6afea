/*
 * Routes a view click by action code. Code 0 calls perform on a ClickHandler. Code 1 clears the
 * tag on the OCR result fragment's action button and refreshes its button states. Any other code
 * logs a click and asks a PDF menu fragment to open a file selector.
 */
package com.nornezo.lorvetix.activity;

import android.view.View;

import com.nornezo.lib.util.MiscUtil;

import app.util.text.StringDecoder;
import handler.ClickHandler;
import app.scan.ui.OcrResultFragment;
import app.scan.ui.PdfMenuFragment;

/**
 * Action引导
 */
public final class ClickActionListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ClickActionListener(Object que, int i) {
        this.action = i;
        this.target = que;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                ((ClickHandler) target).perform();
                break;
            // The tag is cleared before updateButtonStates runs so that method sees the untagged
            // state; ScanStartClickListener sets a tag on the same button.
            case 1:
                ((OcrResultFragment) target).binding.bottomBar.actionButton.setTag(null);
                ((OcrResultFragment) target).updateButtonStates();
                break;
            default:
                PdfMenuFragment fragment = (PdfMenuFragment) target;
                MiscUtil.logClickEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                fragment.launchFileSelector(20005, 1);
                break;
        }
    }
}
