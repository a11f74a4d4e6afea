/*
 * Presents length elements of a backing zzaf list starting at offset, shifting each index by
 * offset before delegating; sublists of this view are cut straight from the backing list with both
 * ends shifted.
 */
package encoders;

import com.google.android.gms.internal.mlkit_common.zzaf;
import com.google.android.gms.internal.mlkit_common.zzt;

public final class SubListView extends zzaf {
    public final transient int length;
    public final transient int offset;
    public final zzaf backingList;

    public SubListView(zzaf backingList, int offset, int length) {
        this.backingList = backingList;
        this.offset = offset;
        this.length = length;
    }

    /**
     * Backing f() plus offset plus length; for example, 0 + 3 + 4 gives 7, while f() here gives 3.
     */
    @Override
    public final int d() {
        return this.backingList.f() + this.offset + this.length;
    }

    @Override
    public final int f() {
        return this.backingList.f() + this.offset;
    }

    @Override
    public final Object[] g() {
        return this.backingList.g();
    }

    @Override
    public final Object get(int index) {
        // Bounds come from length, not from the backing list's size; with offset 3, index 1 reads
        // backing element 4.
        zzt.zza(index, this.length, "index");
        return this.backingList.get(index + this.offset);
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final zzaf subList(int fromIndex, int toIndex) {
        zzt.zzd(fromIndex, toIndex, this.length);
        int offset = this.offset;
        return this.backingList.subList(fromIndex + offset, toIndex + offset);
    }
}
