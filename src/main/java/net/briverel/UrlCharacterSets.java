/*
 * Static holder for a BitSet that marks the ASCII characters 0-9, a-z, A-Z, '.' and '-', filled
 * once when the class loads. A character is in the set when URL_SAFE_CHARS.get(c) returns true.
 * The initializer also builds a per-thread date formatter set to GMT.
 */
package net.briverel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.BitSet;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class UrlCharacterSets {
    public static final BitSet URL_SAFE_CHARS;

    static {
        // Each thread that calls get() receives its own SimpleDateFormat, because that class is
        // not thread-safe.
        ThreadLocal contentDateFormat = new ThreadLocal() {
            @Override
            public final Object initialValue() {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss z", Locale.US);
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                return simpleDateFormat;
            }
        };
        // Formats a fixed date once; the result is not kept.
        ((DateFormat) contentDateFormat.get()).format(new Date(10000L));
        // The 128 bits cover every ASCII code; digits and letters give 62 members, and the two
        // punctuation marks bring the total to 64.
        URL_SAFE_CHARS = new BitSet(128);
        // Each loop steps one code point at a time and includes both ends of its range.
        for (char c = '0'; c <= '9'; c = (char) (c + 1)) {
            URL_SAFE_CHARS.set(c);
        }
        for (char c2 = 'a'; c2 <= 'z'; c2 = (char) (c2 + 1)) {
            URL_SAFE_CHARS.set(c2);
        }
        for (char c3 = 'A'; c3 <= 'Z'; c3 = (char) (c3 + 1)) {
            URL_SAFE_CHARS.set(c3);
        }
        BitSet bitSet = URL_SAFE_CHARS;
        // '.' and '-'
        bitSet.set(46);
        bitSet.set(45);
    }
}
