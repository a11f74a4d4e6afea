/*
 * ObjectEncoder that writes nothing: for any non-null argument, encode throws EncodingException
 * naming its canonical class, without touching the context.
 */
package encoders2;

import la.EncodingException;
import la.ObjectEncoder;

public final class UnsupportedTypeEncoder implements ObjectEncoder {
  public static final UnsupportedTypeEncoder INSTANCE = new UnsupportedTypeEncoder();

  @Override
  public final void encode(Object obj, Object ctx) {
    throw new EncodingException(
        "Couldn't find encoder for type " + obj.getClass().getCanonicalName());
  }
}
