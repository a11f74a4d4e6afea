package be;

import app.util.text.StringDecoder;

/** StringDecoder under the name some files call it by. */
public final class c_2 {
    private c_2() {
    }

    public static String a(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
