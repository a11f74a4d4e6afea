package app.binding2;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** The AI counter's kinds tab (layout em, AiCounterFragment): the kinds to count, an add button, a text when none. */
public final class AiCounterBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final FloatingActionButton fab;
    @NonNull public final RecyclerView list;
    @NonNull public final TextView emptyText;

    public AiCounterBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton fab, @NonNull RecyclerView list,
            @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.fab = fab;
        this.list = list;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
