/*
 * Performs attribute lookups through the owning client's native handle.
 */
package com.unity3d.coherence;

public final class CoherenceAttributes
{
    public final CoherenceClient client;

    public CoherenceAttributes(CoherenceClient client)
    {
        this.client = client;
    }

    public final byte[] fetchCommonAttributes(CommonAttributesRequest request)
    {
        // Passes the client's handle, the fixed source value 2, and the request's key to the
        // native bridge, returning its byte array.
        return CoherenceBridge.getCommonAttributes(client.nativeHandle, 2, request.attributeKey);
    }
}
