package encoders2;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzn;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzx;

public final class SubList extends zzx {
    public final transient int length;
    public final transient int offset;
    public final zzx source;

    public SubList(zzx source, int offset, int length) {
        this.source = source;
        this.offset = offset;
        this.length = length;
    }

    @Override // java.util.List
    public final Object get(int i) {
        // The index is checked against length, not against source's size. For example, get(1) with
        // offset 2 reads source.get(3).
        zzn.zzd(i, this.length, "index");
        return this.source.get(i + this.offset);
    }

    @Override // com.google.android.gms.internal.mlkit_vision_document_scanner.zzx
    public final int f() {
        return this.offset + this.source.f();
    }

    @Override // com.google.android.gms.internal.mlkit_vision_document_scanner.zzx
    public final int g() {
        return this.source.f() + this.offset + this.length;
    }

    @Override // java.util.List
    public final int size() {
        return this.length;
    }

    @Override // com.google.android.gms.internal.mlkit_vision_document_scanner.zzx, java.util.List
    public final zzx subList(int fromIndex, int toIndex) {
        zzn.zzf(fromIndex, toIndex, this.length);
        int offset = this.offset;
        // The new view is cut from source with shifted bounds, so nested sublists refer to source
        // directly and never to this view. For example, subList(0,2) with offset 2 becomes
        // source.subList(2,4).
        return this.source.subList(fromIndex + offset, toIndex + offset);
    }

    @Override // com.google.android.gms.internal.mlkit_vision_document_scanner.zzx
    public final Object[] d() {
        return this.source.d();
    }
}
