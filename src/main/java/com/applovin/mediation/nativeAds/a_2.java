package com.applovin.mediation.nativeAds;

import android.view.View;

import com.nornezo.lib.util.MiscUtil;

import app.scan.ui.HomeFragment;
import app.util.text.StringDecoder;

/** Merged click lambda (target, kind). Kind 2: the home tab's card that picks a PDF to read (request 20004). */
public final class a_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                HomeFragment fragment = (HomeFragment) target;
                MiscUtil.logClickEvent(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                fragment.launchFileSelector(20004);
                return;
            }
            default:
        }
    }
}
