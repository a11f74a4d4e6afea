package com.nornezo.lorvetix.activity;

public final class DelayedActionRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public DelayedActionRunnable(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                ((CropBatchBackClickListener) this.target).activity.finish();
                return;
            default:
                // the Unity SDK's SdkProperties kind is dropped: its types are not in the tree
        }
    }
}
