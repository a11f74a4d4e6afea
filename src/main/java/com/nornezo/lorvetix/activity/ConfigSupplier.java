package com.nornezo.lorvetix.activity;

import com.inmobi.media.qc0;
import com.inmobi.media.wx;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfigSupplier implements Function0 {
    public final int kind;
    public ConfigSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                int requestCode = CloudActivity.REQUEST_CODE;
                return Unit.INSTANCE;
            }
            case 1: {
                return qc0.f();
            }
            default: {
                return wx.e();
            }
        }
    }
}
