// Stand-in for the ColorPicker library (com.github.dhaval2404:colorpicker, not served): ColorPickerDialog and its
// Builder. A dialog of colour swatches: a tap picks one, OK hands the picked colour to the listener.
package d4;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridLayout;

import java.util.Arrays;
import java.util.List;

public final class c_2 {
    /** The library's own palette, used when the Builder is given no colours. */
    static final List<String> DEFAULT_COLORS = Arrays.asList("#F44336", "#E91E63", "#9C27B0", "#673AB7", "#3F51B5",
            "#2196F3", "#03A9F4", "#00BCD4", "#009688", "#4CAF50", "#8BC34A", "#CDDC39", "#FFEB3B", "#FFC107",
            "#FF9800", "#FF5722", "#795548", "#9E9E9E", "#607D8B", "#000000", "#FFFFFF");

    private c_2() {
    }

    /** Builder: b title, e colour listener, f default colour ("#RRGGBB" or blank), h swatch shape, i colours. */
    public static final class a_2 {
        private final Context context;
        public String b = "";
        public b_2 e;
        public String f = "";
        public g4.a_2 h = g4.a_2.CIRCLE;
        public List<String> i;

        private String picked;

        public a_2(Context context) {
            this.context = context;
        }

        /** show */
        public void a() {
            List<String> colors = i == null || i.isEmpty() ? DEFAULT_COLORS : i;
            picked = f != null && colors.contains(f.toUpperCase()) ? f.toUpperCase() : null;
            int size = (int) (40 * context.getResources().getDisplayMetrics().density);
            GridLayout grid = new GridLayout(context);
            grid.setColumnCount(5);
            grid.setPadding(size / 2, size / 2, size / 2, size / 2);
            for (String color : colors) {
                View swatch = new View(context);
                swatch.setTag(color);
                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                params.width = size;
                params.height = size;
                params.setMargins(size / 8, size / 8, size / 8, size / 8);
                swatch.setLayoutParams(params);
                swatch.setOnClickListener(v -> {
                    picked = (String) v.getTag();
                    mark(grid);
                });
                grid.addView(swatch);
            }
            mark(grid);
            new AlertDialog.Builder(context)
                    .setTitle(b)
                    .setView(grid)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        if (picked != null && e != null) e.onColorSelected(Color.parseColor(picked), picked);
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }

        /** Draws each swatch in its colour and shape, the picked one with a ring. */
        private void mark(GridLayout grid) {
            for (int k = 0; k < grid.getChildCount(); k++) {
                View swatch = grid.getChildAt(k);
                GradientDrawable shape = new GradientDrawable();
                shape.setShape(h == g4.a_2.SQAURE ? GradientDrawable.RECTANGLE : GradientDrawable.OVAL);
                shape.setColor(Color.parseColor((String) swatch.getTag()));
                shape.setStroke(swatch.getTag().equals(picked) ? 6 : 1, Color.DKGRAY);
                swatch.setBackground(shape);
            }
        }
    }
}
