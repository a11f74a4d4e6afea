/*
 * Takes the chosen Wi-Fi mode for WifiTransferActivity and stores it in the activity field, KV
 * storage, the mode selection view and HandlerRegistry's tertiary handler, the same steps
 * PortConsumer takes for the port.
 */
package com.nornezo.lorvetix.activity;

import com.nornezo.lorvetix.layer.data.KV;

import app.files.HandlerRegistry;
import app.util.text.StringDecoder;

import java.util.function.IntConsumer;

public final class WifiModeConsumer implements IntConsumer {
    public final WifiTransferActivity activity;

    public WifiModeConsumer(WifiTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(int value) {
        // Assigned first because every later step reads activity.wifiMode.
        activity.wifiMode = value;
        KV.putInt(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), activity.wifiMode);
        activity.updateSelection(activity.binding.wifiModeView, activity.wifiMode);
        HandlerRegistry
                .getInstance()
                .getTertiaryHandler()
                .value = activity.wifiMode;
    }
}
