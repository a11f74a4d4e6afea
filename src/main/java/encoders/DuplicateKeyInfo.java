/*
 * Holds a key together with two values seen for it, and turns them into an
 * IllegalArgumentException describing the repeated key.
 */
package encoders;

import dramerex.c9_2;
import dramerex.nq1;

public final class DuplicateKeyInfo {
    public final Object key;
    public final Object firstValue;
    public final Object secondValue;

    public DuplicateKeyInfo(Object key, Object firstValue, Object secondValue) {
        this.key = key;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    /**
     * Returns rather than throws the exception, leaving the throw to the caller; String.valueOf
     * renders a null key or value as the text null.
     */
    public final IllegalArgumentException duplicateKeyError() {
        Object key = this.key;
        String keyText = String.valueOf(key);
        String firstValueText = String.valueOf(this.firstValue);
        String repeatedKeyText = String.valueOf(key);
        String secondValueText = String.valueOf(this.secondValue);
        return new IllegalArgumentException(nq1.b(c9_2.a("Multiple entries with same key: ", keyText, "=", firstValueText, " and "), repeatedKeyText, "=", secondValueText));
    }
}
