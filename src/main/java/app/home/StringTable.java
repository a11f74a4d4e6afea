package app.home;

import app.util.text.StringDecoder;

public final class StringTable {

    public static final String formatted_string;

    // Every entry is decoded at class load, but only one result is kept.
    static {
        StringDecoder.xorDecode(new byte[]{},
                new byte[]{});
        StringDecoder.xorDecode(new byte[]{},
                new byte[]{});
        formatted_string = StringDecoder.xorDecode(new byte[]{}, new byte[]{});
        StringDecoder.xorDecode(new byte[]{}, new byte[]{});
        StringDecoder.xorDecode(new byte[]{}, new byte[]{});
        StringDecoder.xorDecode(new byte[]{},
                new byte[]{});
        StringDecoder.xorDecode(new byte[]{},
                new byte[]{});
        StringDecoder.xorDecode(new byte[]{},
                new byte[]{});
        StringDecoder.xorDecode(new byte[]{},
                new byte[]{});
    }
}
