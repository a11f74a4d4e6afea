package app.home;

import app.util.text.StringDecoder;

public final class StringTable {

    public static final String formatted_string;

    /** The day stamp pattern of the AI quota (a hidden string). */
    public static final String DATE_PATTERN = StringDecoder.xorDecode(new byte[]{}, new byte[]{});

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
