/*
 * Collects logging options and builds an MlKitLoggingOptions only when libraryName is set and both
 * zzb and zzc have been called, with the setBits flags recording those calls. Otherwise zzd throws
 * an IllegalStateException that names each missing property.
 */
package encoders2;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zztj;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zztk;

public final class LibraryOptionsBuilder extends zztj {
    /**
     * Assigned directly by callers; zzd requires it to be non-null.
     */
    public String libraryName;
    public boolean enableFirelog;
    public int firelogEventType;
    /**
     * Bit 1 marks a call to zzb and bit 2 a call to zzc; zzd succeeds only when the value is
     * exactly 3.
     */
    public byte setBits;

    @Override
    public final zztj zzb(final boolean enableFirelog) {
        // The argument is ignored; the flag is always set.
        this.enableFirelog = true;
        this.setBits = (byte)(this.setBits | 1);
        return this;
    }

    @Override
    public final zztj zzc(final int firelogEventType) {
        // The argument is ignored; the event type is always 1.
        this.firelogEventType = 1;
        this.setBits |= 2;
        return this;
    }

    @Override
    public final zztk zzd() {
        if (this.setBits == 3) {
            final String libraryName = this.libraryName;
            if (libraryName != null) {
                final boolean enableFirelog = this.enableFirelog;
                final int firelogEventType = this.firelogEventType;
                // Arguments are passed as event type, name and flag, an order that differs from
                // the order of the fields.
                return new MlKitLoggingOptions(firelogEventType, libraryName, enableFirelog);
            }
        }
        final StringBuilder sb = new StringBuilder();
        if (this.libraryName == null) {
            sb.append(" libraryName");
        }
        // For example, if only zzc ran and libraryName is set, setBits is 2, so the message reads
        // "Missing required properties: enableFirelog".
        if ((this.setBits & 0x1) == 0x0) {
            sb.append(" enableFirelog");
        }
        if ((this.setBits & 0x2) == 0x0) {
            sb.append(" firelogEventType");
        }
        final String valueOf = String.valueOf(sb);
        final StringBuilder sb2 = new StringBuilder(valueOf.length() + 19);
        sb2.append("Missing required properties:");
        sb2.append(valueOf);
        throw new IllegalStateException(sb2.toString());
    }
}
