/*
 * Backs a RecyclerView palette of color swatches. The constructor builds the color list and then
 * finds the index of the color that starts out selected. The list starts with black and white,
 * optionally adds transparent, and then adds further entries. Binding tints each swatch from that
 * list and shows the selection mark only on the row whose position equals selectedIndex. A tap
 * goes through ColorClickListener, which writes selectedIndex directly, redraws every row and
 * reports the color to listener. selectColor does the same lookup by value from code, but it never
 * calls listener.
 */
package adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.camera.core.e_2;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nornezo.lorvetix.R;

import java.util.ArrayList;

public final class ColorAdapter extends RecyclerView.Adapter {

    /**
     * Packed ARGB ints held as Integer objects; list positions are adapter positions, so index 2
     * is the transparent entry only when withTransparent is true.
     */
    public final ArrayList colors;
    /**
     * When true, onBindViewHolder draws position 2 with a drawable instead of a tint; it must
     * agree with whether the constructor inserted transparent.
     */
    public boolean withTransparent;
    public LayoutInflater inflater;
    /**
     * Index into colors of the marked swatch; starts at 0 (black) and is rewritten by the
     * constructor lookup, selectColor and ColorClickListener.
     */
    public int selectedIndex;
    /**
     * Only ColorClickListener calls this, and it checks for null first, so leaving it unset is
     * allowed.
     */
    public ColorSelectListener listener;

    public ColorAdapter(Context context) {
        // Black is at index 0, so the lookup in the main constructor leaves selectedIndex at 0.
        this(context, ContextCompat.getColor(context, android.R.color.black), false);
    }

    /**
     * selectedColor is matched by exact ARGB equality; for example, a color that differs from
     * every entry only in alpha matches nothing and leaves selectedIndex at 0.
     */
    public ColorAdapter(Context context, int selectedColor, boolean withTransparent) {
        selectedIndex = 0;
        inflater = LayoutInflater.from(context);
        colors = new ArrayList();

        inflater = LayoutInflater.from(context);
        selectedIndex = 0;

        colors.add(ContextCompat.getColor(context, android.R.color.black));
        colors.add(ContextCompat.getColor(context, android.R.color.white));
        if (withTransparent) {
            colors.add(ContextCompat.getColor(context, android.R.color.transparent));
        }
        // each call appends one predefined color to the list
        e_2.h(new byte[]{}, new byte[]{}, colors);
        e_2.h(new byte[]{}, new byte[]{}, colors);
        e_2.h(new byte[]{}, new byte[]{}, colors);
        e_2.h(new byte[]{}, new byte[]{}, colors);
        e_2.h(new byte[]{}, new byte[]{}, colors);
        e_2.h(new byte[]{}, new byte[]{}, colors);
        e_2.h(new byte[]{}, new byte[]{}, colors);
        e_2.h(new byte[]{}, new byte[]{}, colors);
        e_2.h(new byte[]{}, new byte[]{}, colors);
        e_2.h(new byte[]{}, new byte[]{}, colors);
        e_2.h(new byte[]{}, new byte[]{}, colors);
        e_2.h(new byte[]{}, new byte[]{}, colors);
        e_2.h(new byte[]{}, new byte[]{}, colors);
        e_2.h(new byte[]{}, new byte[]{}, colors);
        e_2.h(new byte[]{}, new byte[]{}, colors);
        e_2.h(new byte[]{}, new byte[]{}, colors);
        e_2.h(new byte[]{}, new byte[]{}, colors);
        e_2.h(new byte[]{}, new byte[]{}, colors);
        e_2.h(new byte[]{}, new byte[]{}, colors);
        e_2.h(new byte[]{}, new byte[]{}, colors);
        e_2.h(new byte[]{}, new byte[]{}, colors);
        e_2.h(new byte[]{}, new byte[]{}, colors);
        e_2.h(new byte[]{}, new byte[]{}, colors);
        e_2.h(new byte[]{}, new byte[]{}, colors);
        e_2.h(new byte[]{}, new byte[]{}, colors);
        e_2.h(new byte[]{}, new byte[]{}, colors);
        e_2.h(new byte[]{}, new byte[]{}, colors);
        e_2.h(new byte[]{}, new byte[]{}, colors);
        e_2.h(new byte[]{}, new byte[]{}, colors);
        e_2.h(new byte[]{}, new byte[]{}, colors);
        e_2.h(new byte[]{}, new byte[]{}, colors);
        e_2.h(new byte[]{}, new byte[]{}, colors);
        e_2.h(new byte[]{}, new byte[]{}, colors);
        e_2.h(new byte[]{}, new byte[]{}, colors);
        e_2.h(new byte[]{}, new byte[]{}, colors);

        // The first match wins, so a value present twice selects its earlier index.
        for (int i = 0; i < colors.size(); i++) {
            if ((Integer) colors.get(i) == selectedColor) {
                selectedIndex = i;
                break;
            }
        }

        // Assigned after the list is built; until then the field keeps its default of false.
        this.withTransparent = withTransparent;
    }

    public final int getSelectedColor() {
        // Unboxes the Integer at selectedIndex; Color.BLACK is returned only for a negative index.
        return selectedIndex < 0 ? Color.BLACK : (Integer) colors.get(selectedIndex);
    }

    public final int getColor() {
        // Same result as getSelectedColor.
        return getSelectedColor();
    }

    public final void selectColor(int color) {
        // If color is absent, found stays 0 and the first swatch, black, becomes selected.
        int found = 0;

        for (int i = 0; i < colors.size(); i++) {
            if (color == (Integer) colors.get(i)) {
                found = i;
                break;
            }
        }
        selectedIndex = found;
        // Rebinds every row, so the old mark hides and the new one shows.
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                            int viewType) {
        // Inflated without attaching to parent; the lookups below are stored in the holder so
        // binding does no findViewById.
        View view = inflater.inflate(R.layout.g3, parent, false);
        final ColorViewHolder holder = new ColorViewHolder(view);
        holder.border = view.findViewById(R.id.a8y);
        holder.swatch = view.findViewById(R.id.it);
        holder.selectedMark = view.findViewById(R.id.a8r);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder viewHolder = (ColorViewHolder) holder;
        // Tells RecyclerView not to reuse this holder for another position.
        viewHolder.setIsRecyclable(false);
        View selectedMark = viewHolder.selectedMark;
        View swatch = viewHolder.swatch;
        // With the transparent entry, index 2 gets a background drawable; every other position is
        // tinted with its own color.
        if (withTransparent && position == 2) {
            swatch.setBackgroundResource(R.drawable.en);
        } else {
            swatch.setBackgroundTintList(ColorStateList.valueOf((Integer) colors.get(position)));
        }

        // A fresh listener per bind captures this position; the listener writes selectedIndex
        // itself.
        viewHolder.itemView.setOnClickListener(new ColorClickListener(this, position));
        if (position == selectedIndex) {
            selectedMark.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the mark's layout space, so rows keep their size.
            selectedMark.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final int getItemCount() {
        return colors.size();
    }

    /**
     * Its fields are filled in by onCreateViewHolder after construction, not by this constructor.
     */
    public final class ColorViewHolder extends RecyclerView.ViewHolder {

        public View border;
        public View swatch;
        public RelativeLayout selectedMark;

        public ColorViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface ColorSelectListener {
        /**
         * Receives the ARGB value of the tapped swatch.
         */
        void onColorSelected(int color);
    }
}
