/*
 * Computes an item's size along one axis from an AdUnitIds mapping: getItemSize adds a spacing
 * field to the offset that getItemOffset finds by stepping through the mapping's items.
 */
package app.measure;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config.AdUnitIds;
import app.config.Orientation;
import app.mode.EdgeMode;

public final class SizeCalculator {
    public static int getItemSize(@Nullable
            AdUnitIds mapping,
            @IntRange(from = 0) int position) {
        // A null mapping gives size 0.
        if (mapping == null) {
            return 0;
        }
        int step;
        int space;
        // HORIZONTAL adds field c as spacing; any other orientation adds field d.
        if (mapping.b() == Orientation.HORIZONTAL) {
            if (mapping.b() == Orientation.HORIZONTAL) {
                step = getItemOffset(mapping, position);
            } else {
                step = mapping.a;
                if (mapping.a() == EdgeMode.DROP) {
                    step *= 3;
                }
            }
            space = mapping.c;
        } else {
            if (mapping.b() == Orientation.HORIZONTAL) {
                step = mapping.a;
                if (mapping.a() == EdgeMode.DROP) {
                    step *= 3;
                }
            } else {
                step = getItemOffset(mapping, position);
            }
            space = mapping.d;
        }
        return step + space;
    }

    public static int getItemOffset(
            @NonNull AdUnitIds mapping,
            @IntRange(from = 0) int position) {
        int count = mapping.q;
        int cell = mapping.a;
        int gap = mapping.g;
        int max = mapping.b;

        int offset = 0;
        // Walks q items; each start is the running offset plus one cell and half the gap, so cell
        // 40 and gap 10 give 45 for position 0; later offsets come from a_2.b.
        for (int i = 0; i < count; i++) {
            int start = offset + cell + (gap / 2);
            if (position == i) {
                return start;
            }
            offset = androidx.appcompat.widget.a_2.b(cell, max, gap / 2, start);
        }
        // A position at or past q ends up here, and EdgeMode.DROP adds two more cells to the final
        // offset.
        if (mapping.a() == EdgeMode.DROP) {
            offset += cell * 2;
        }
        return offset;
    }
}
