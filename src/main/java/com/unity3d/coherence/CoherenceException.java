/*
 * Checked exception that carries only a text message, with no cause or extra fields.
 */
package com.unity3d.coherence;

public final class CoherenceException
        extends Exception
{
    public CoherenceException(String message)
    {
        super(message);
    }
}
