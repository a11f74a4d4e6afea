/*
 * Holds a static helper that trims file separators from path strings.
 */
package io.zipexport;

import dramerex.nn1;

import java.io.File;

public final class PathUtils {
    // Strips leading and trailing file separators
    public static String trimSeparators(String str) {
        // This loops, so a run of separators such as "//a" is fully removed, and a string made
        // only of separators becomes empty.
        while (str.startsWith(File.separator)) {
            str = str.substring(1);
        }
        while (str.endsWith(File.separator)) {
            str = nn1.a(1, 0, str);
        }
        return str;
    }
}
