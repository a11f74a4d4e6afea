/*
 * Keeps one static list of filter items shared across the process.
 */
package lorvetix.filter;

import java.util.ArrayList;

public final class FilterCache {
    public static final ArrayList<FilterItem> filterCache = new ArrayList<>();
}
