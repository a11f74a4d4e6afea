package app.util.text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class StringDecoder {
  public static final StringDecoder INSTANCE = new StringDecoder();

  // XORs data in place with the repeating key and reads the result as UTF-8.
  public static String decode(byte[] data, byte[] key) {
    int dataLength = data.length;
    int keyLength = key.length;

    int keyIndex = 0;
    for(int i = 0; i < dataLength; ++i) {
      if (keyIndex >= keyLength) {
        keyIndex = 0;
      }

      data[i] ^= key[keyIndex];
      ++keyIndex;
    }

    Charset charset = StandardCharsets.UTF_8;
    return new String(data, charset);
  }

  // The same decoder under the other names its callers use.
  public static String xorDecode(byte[] data, byte[] key) { return decode(data, key); }
  public static String decodeXor(byte[] data, byte[] key) { return decode(data, key); }
  public static String xor(byte[] data, byte[] key) { return decode(data, key); }
  public static String decodeStaticString(byte[] data, byte[] key) { return decode(data, key); }
  public static String apply(byte[] data, byte[] key) { return decode(data, key); }
  public static String initialize(byte[] data, byte[] key) { return decode(data, key); }
}
