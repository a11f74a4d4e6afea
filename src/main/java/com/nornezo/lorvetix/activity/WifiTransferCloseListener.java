/*
 * Click handler that finishes the WifiTransferActivity it holds on every click, regardless of the
 * view.
 */
package com.nornezo.lorvetix.activity;

import android.view.View;

public final class WifiTransferCloseListener implements View.OnClickListener {
    public final WifiTransferActivity activity;

    public WifiTransferCloseListener(WifiTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
