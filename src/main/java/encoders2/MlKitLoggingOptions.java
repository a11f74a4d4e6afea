/*
 * Immutable value holding a library name, a flag and an integer event type, returned through
 * zztk's zza, zzb and zzc accessors, with equals, hashCode and toString based on those three
 * values.
 */
package encoders2;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zztk;

public final class MlKitLoggingOptions extends zztk {
    public final String libraryName;
    public final boolean enableFirelog;
    public final int firelogEventType;

    public MlKitLoggingOptions(int firelogEventType, String libraryName, boolean enableFirelog) {
        this.libraryName = libraryName;
        this.enableFirelog = enableFirelog;
        this.firelogEventType = firelogEventType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof zztk) {
            zztk other = (zztk) obj;
            // Any zztk whose accessors return equal values matches, not only this class; a null
            // libraryName throws NullPointerException here.
            return this.libraryName.equals(other.zza()) && this.enableFirelog == other.zzb() && this.firelogEventType == other.zzc();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The boolean maps to 1231 for true and 1237 for false, as Boolean.hashCode does, and the
        // multiplications wrap on int overflow.
        return ((((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ (true != this.enableFirelog ? 1237 : 1231)) * 1000003) ^ this.firelogEventType;
    }

    @Override
    public final String toString() {
        boolean enableFirelog = this.enableFirelog;
        int length = String.valueOf(enableFirelog).length();
        int firelogEventType = this.firelogEventType;
        int length2 = String.valueOf(firelogEventType).length();
        String libraryName = this.libraryName;
        // The capacity is the exact length: 48 covers the first two fixed parts (32+16), 19 the
        // third and 1 the brace; for "abc", true and 5 it is 3+48+4+19+1+1 = 76.
        return new StringBuilder(libraryName.length() + 48 + length + 19 + length2 + 1).append("MLKitLoggingOptions{libraryName=").append(libraryName).append(", enableFirelog=").append(enableFirelog).append(", firelogEventType=").append(firelogEventType).append("}").toString();
    }

    @Override
    public final String zza() {
        return this.libraryName;
    }

    @Override
    public final boolean zzb() {
        return this.enableFirelog;
    }

    @Override
    public final int zzc() {
        return this.firelogEventType;
    }
}
