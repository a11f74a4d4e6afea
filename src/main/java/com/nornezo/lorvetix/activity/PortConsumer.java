/*
 * Takes a chosen port number for WifiTransferActivity and keeps it in step across the activity
 * field, KV storage, the port selection view and the value of HandlerRegistry's secondary handler.
 */
package com.nornezo.lorvetix.activity;

import com.nornezo.lorvetix.layer.data.KV;

import app.files.HandlerRegistry;
import app.util.text.StringDecoder;

import java.util.function.IntConsumer;

public final class PortConsumer implements IntConsumer {
    public final WifiTransferActivity activity;

    public PortConsumer(WifiTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(int value) {
        // Every later step reads activity.port, so this assignment must come first.
        activity.port = value;
        KV.putInt(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), activity.port);
        activity.updateSelection(activity.binding.portView, activity.port);
        HandlerRegistry
                .getInstance()
                .getSecondaryHandler()
                .value = activity.port;
    }
}
