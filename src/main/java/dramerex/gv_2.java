package dramerex;

/** A text followed by a number. */
public final class gv_2 {
    private gv_2() {
    }

    public static String a(int number, String text) {
        return text + number;
    }
}
