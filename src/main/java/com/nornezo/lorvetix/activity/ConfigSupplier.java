package com.nornezo.lorvetix.activity;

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
            default: {
                // kinds 1 and 2 (InMobi qc0.f, wx.e) dropped: those types are not in the tree
                return Unit.INSTANCE;
            }
        }
    }
}
