package encoders2;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzaj;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzn;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzx;

import java.util.NoSuchElementException;

public final class IndexedListIterator extends zzaj {
    public final int size;
    public int position;
    public final zzx list;

    public IndexedListIterator(zzx list, int start) {
        super();
        int size = list.size();
        // start is checked against size by zzn.zze before any field is set.
        zzn.zze(start, size, "index");
        this.size = size;
        this.position = start;
        this.list = list;
    }

    public final Object getElement(int i) {
        return this.list.get(i);
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Example: at position 2, next returns element 2 and leaves position at 3. A following
        // previous returns element 2 again and sets position back to 2.
        int i = this.position;
        this.position = i + 1;
        return getElement(i);
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.position;
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int i = this.position - 1;
        this.position = i;
        return getElement(i);
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        // At position 0 this returns -1, which matches hasPrevious being false there.
        return this.position - 1;
    }
}
