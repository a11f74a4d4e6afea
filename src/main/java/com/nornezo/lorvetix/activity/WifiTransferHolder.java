/*
 * Holds a reference to a WifiTransferActivity and has no behaviour of its own.
 */
package com.nornezo.lorvetix.activity;

public final class WifiTransferHolder {

    public final WifiTransferActivity activity;

    public WifiTransferHolder(WifiTransferActivity activity) {
        this.activity = activity;
    }
}
