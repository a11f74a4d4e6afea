/*
 * Immutable holder for the integer key that CoherenceAttributes forwards to the native attribute
 * lookup.
 */
package com.unity3d.coherence;

public final class CommonAttributesRequest
{
    public final int attributeKey;

    public CommonAttributesRequest(int attributeKey)
    {
        this.attributeKey = attributeKey;
    }
}
