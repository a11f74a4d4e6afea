package dramerex;

/** String building helper: the prefix, then the value. */
public final class gv_2 {
    private gv_2() {
    }

    public static String a(Object value, String prefix) {
        return prefix + value;
    }
}
