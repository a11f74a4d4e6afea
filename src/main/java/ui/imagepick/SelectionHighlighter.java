package ui.imagepick;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Manages visual selection state for a list of ImageView items.
 * When an item is clicked or selected programmatically, it becomes
 * highlighted (selected tint + background color) and all other items
 * are reset to their unselected state.
 */
public final class SelectionHighlighter {
    public interface SelectionListener {
        void onSelected(int index);
    }

    public final ArrayList views;
    public final int unselectedTint;
    public final int unselectedBackground;
    public final int selectedTint;
    public final int selectedBackground;
    public int selected;

    public SelectionHighlighter(ArrayList views, final SelectionListener listener,
                                int selectedTint, int selectedBackground,
                                int unselectedTint, int unselectedBackground) {
        this.views = views;
        selected = 0;
        this.unselectedTint = unselectedTint;
        this.unselectedBackground = unselectedBackground;
        this.selectedTint = selectedTint;
        this.selectedBackground = selectedBackground;

        select(0);
        for (int i = 0; i < views.size(); i++) {
            ((ImageView) views.get(i)).setOnClickListener(new SelectionClickListener(this, i, listener));
        }
    }

    public void select(int index) {
        if (index < 0) {
            // a negative index leaves every item unselected
            selected = index;
            resetAll();
            return;
        }

        selected = index;
        resetAll();

        ImageView item = (ImageView) views.get(index);
        item.setImageTintList(ColorStateList.valueOf(selectedTint));
        item.setBackgroundColor(selectedBackground);
    }

    public void resetAll() {
        Iterator it = views.iterator();
        while (it.hasNext()) {
            ImageView item = (ImageView) it.next();
            item.setImageTintList(ColorStateList.valueOf(unselectedTint));
            item.setBackgroundColor(unselectedBackground);
        }
    }
}
