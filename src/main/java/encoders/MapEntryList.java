/*
 * Exposes the entries of an EntryArrayMap as an indexed list, building each entry on demand from
 * the map's array of alternating keys and values.
 */
package encoders;

import com.google.android.gms.internal.mlkit_common.zzaf;
import com.google.android.gms.internal.mlkit_common.zzt;

import java.util.AbstractMap;
import java.util.Objects;

public final class MapEntryList extends zzaf {
    public final EntryArrayMap source;

    public MapEntryList(EntryArrayMap source) {
        this.source = source;
    }

    @Override
    public final Object get(int index) {
        EntryArrayMap map = this.source;
        zzt.zza(index, map.entryCount, "index");
        Object[] keysAndValues = map.keysAndValues;
        // Keys and values are stored alternately, so entry n starts at 2 * n.
        int keyIndex = index + index;
        Object key = keysAndValues[keyIndex];
        Objects.requireNonNull(key);
        // For index 2, the key is slot 4 and the value is slot 5; a null in either slot raises
        // NullPointerException instead of yielding an entry that holds null.
        Object value = map.keysAndValues[keyIndex + 1];
        Objects.requireNonNull(value);
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }

    /**
     * Read from the map on each call, not stored here.
     */
    @Override
    public final int size() {
        return this.source.entryCount;
    }
}
