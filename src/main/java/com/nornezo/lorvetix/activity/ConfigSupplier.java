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
            // kinds 1 and 2 (InMobi's qc0, wx) are the ad SDK's, not built
            default: {
                return Unit.INSTANCE;
            }
        }
    }
}
