package app.search;

import com.nornezo.lorvetix.layer.data.KV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The words searched on the phone, newest first, kept in KV. */
public final class TagManager {
    private static final String KEY = "search_phone_tags";
    private static final int MAX_TAGS = 20;

    private TagManager() {
    }

    public static List<String> getTags() {
        String stored = KV.getString(KEY, "");
        List<String> tags = new ArrayList<>();
        if (stored != null && !stored.isEmpty()) {
            tags.addAll(Arrays.asList(stored.split("\n")));
        }
        return tags;
    }

    public static void addTag(String tag) {
        List<String> tags = getTags();
        tags.remove(tag);
        tags.add(0, tag);
        while (tags.size() > MAX_TAGS) {
            tags.remove(tags.size() - 1);
        }
        KV.putString(KEY, String.join("\n", tags));
    }

    public static void clearTags() {
        KV.remove(KEY);
    }
}
