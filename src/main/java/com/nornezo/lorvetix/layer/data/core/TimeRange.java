/*
 * Holds a fixed time range whose end is -1 and whose unused flag is false.
 */
package com.nornezo.lorvetix.layer.data.core;

import app.util.text.StringDecoder;

import java.util.Date;

public final class TimeRange {
    public final long end;
    public final boolean unused = false;

    public TimeRange() {
        long l = -1L;
        end = l;
    }

    @Override
    public final String toString() {
        // Joins xorDecode pieces with the literals -1 and 0, the flag and three Dates. Because end
        // is also -1, all three Dates stand for one millisecond before the Unix epoch and print
        // the same instant.
        return StringDecoder.xorDecode(new byte[]{}, new byte[]{}) +
                "-1" + StringDecoder.xorDecode(new byte[]{}, new byte[]{}) +
                StringDecoder.xorDecode(new byte[]{}, new byte[]{}) +
                "0" + StringDecoder.xorDecode(new byte[]{}, new byte[]{}) +
                unused + StringDecoder.xorDecode(new byte[]{}, new byte[]{}) +
                StringDecoder.xorDecode(new byte[]{}, new byte[]{}) +
                new Date(-1L) + StringDecoder.xorDecode(new byte[]{}, new byte[]{}) +
                new Date(end) + StringDecoder.xorDecode(new byte[]{}, new byte[]{}) +
                new Date(-1L);
    }
}
