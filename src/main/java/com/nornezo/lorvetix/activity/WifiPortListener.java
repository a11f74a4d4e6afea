/*
 * Receives a port number for the Wi-Fi transfer screen and passes it on. It stores the port on the
 * activity, saves it in KV, shows the address with it and sets it on the file handler.
 */
package com.nornezo.lorvetix.activity;

import com.nornezo.lorvetix.layer.data.KV;

import java.util.function.IntConsumer;

import strings.StringCipher;
import app.files.HandlerRegistry;

public final class WifiPortListener implements IntConsumer {
    public final WifiTransferActivity activity;

    public WifiPortListener(WifiTransferActivity wifiTransferActivity) {
        this.activity = wifiTransferActivity;
    }

    @Override
    public final void accept(int i2) {
        WifiTransferActivity wifiTransferActivity = this.activity;
        // Stored first, because every later step reads this field rather than the argument.
        wifiTransferActivity.port = i2;
        KV.putInt(StringCipher.decrypt(new byte[]{},
                new byte[]{}), wifiTransferActivity.port);
        wifiTransferActivity.showAddress(wifiTransferActivity.binding.tvAddress, wifiTransferActivity.port);
        HandlerRegistry.getInstance().getFileHandler().port = wifiTransferActivity.port;
    }
}
