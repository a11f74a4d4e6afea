package com.applovin.impl.mediation.debugger.ui.testmode;

import android.view.View;

import com.nornezo.lib.util.MiscUtil;
import com.nornezo.lorvetix.activity.TakeOnePhotoActivity;

import app.scan.ui.PdfMenuFragment;
import app.util.text.StringDecoder;

/** Merged click lambda (target, kind). Kind 1: the one-photo camera's back closes it. Kind 2: the PDF tab's watermark
 * card picks the PDF to mark (request 20006). */
public final class b_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                ((TakeOnePhotoActivity) target).finish();
                return;
            case 2: {
                PdfMenuFragment fragment = (PdfMenuFragment) target;
                MiscUtil.logClickEvent(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                fragment.launchFileSelector(20006, 1);
                return;
            }
            default:
        }
    }
}
