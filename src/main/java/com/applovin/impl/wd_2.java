package com.applovin.impl;

import android.view.View;

import com.nornezo.lib.util.MiscUtil;

import app.scan.ui.PdfMenuFragment;
import app.util.text.StringDecoder;

/** Merged click lambda (target, kind). Kind 2: the PDF tab's compress card picks the PDF to compress (request 20011). */
public final class wd_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public wd_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                PdfMenuFragment fragment = (PdfMenuFragment) target;
                MiscUtil.logClickEvent(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                fragment.launchFileSelector(20011, 1);
                return;
            }
            default:
        }
    }
}
