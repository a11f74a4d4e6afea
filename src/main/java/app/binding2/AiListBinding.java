package app.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The AI counter's result tab (layout en, AiItemListFragment): the counts, or an image and a text when there are none. */
public final class AiListBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ImageView emptyImage;
    @NonNull public final RecyclerView list;
    @NonNull public final TextView emptyText;

    public AiListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView emptyImage, @NonNull RecyclerView list,
            @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.emptyImage = emptyImage;
        this.list = list;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
