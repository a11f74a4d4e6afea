package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one inflated layout. getRoot returns the FrameLayout, not the card.
 */
public final class LayoutBinding implements ViewBinding {
    public final FrameLayout root;
    public final CardView cardView;
    public final ListView listView;

    /**
     * Only stores the given references; it does no lookup or null check.
     */
    public LayoutBinding(FrameLayout frameLayout, CardView cardView, ListView listView) {
        this.root = frameLayout;
        this.cardView = cardView;
        this.listView = listView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
