/*
 * Builds SavedState values in two forms: an unchecked one at a given position that keeps every
 * extra argument, and a checked one at position 0 that keeps only the first.
 */
package io.zipexport;

import lb.j;

import app.state.SavedState;

public final class ResultFactory {
    public static final j logger = new j();

    public static SavedState createResult(String label, int position, Object... data) {
        SavedState s = new SavedState();
        s.checked = false;
        s.position = position;
        s.label = label;
        // With no extra arguments, data keeps whatever value SavedState starts with.
        if (data.length > 0) {
            s.data = data;
        }
        return s;
    }

    public static SavedState createSimpleResult(String label, Object... values) {
        SavedState s = new SavedState();
        s.checked = true;
        s.position = 0;
        s.label = label;
        if (values.length > 0) {
            // Only the first value is stored; the rest are dropped.
            s.data = values[0];
        }
        return s;
    }
}
