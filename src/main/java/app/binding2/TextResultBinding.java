package app.binding2;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The writing check's content tab (layout eo): the overall remark (title, read as summaryText) and the scores. */
public final class TextResultBinding implements ViewBinding {
    @NonNull public final ScrollView rootView;
    @NonNull public final RecyclerView recycler;
    @NonNull public final TextView title;
    @NonNull public final TextView summaryText;

    public TextResultBinding(@NonNull ScrollView rootView, @NonNull RecyclerView recycler, @NonNull TextView title) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.title = summaryText = title;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }
}
