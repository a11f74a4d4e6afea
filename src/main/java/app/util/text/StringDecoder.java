package app.util.text;

import com.google.android.gms.internal.measurement.zzahh;
import com.google.android.gms.measurement.internal.w_2;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class StringDecoder implements w_2 {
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

  @Override
  public Object zza() {
    return new Boolean(zzahh.zzb());
  }
}
