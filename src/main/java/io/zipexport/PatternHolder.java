/*
 * Compiles one regular expression once, when the class loads, and shares it statically.
 */
package io.zipexport;

import app.util.text.StringDecoder;

import java.util.regex.Pattern;

public final class PatternHolder {
    public static final Pattern pattern = Pattern.compile(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
}
