package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornezo.lorvetix.R;

/** The mind-map history's views (layout ai_mind_map_history). */
public final class MindMapBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final Toolbar toolbar;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TextView emptyView;

    private MindMapBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.mind_history_toolbar);
        recyclerView = rootView.findViewById(R.id.mind_history_list);
        emptyView = rootView.findViewById(R.id.mind_history_empty);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MindMapBinding inflate(@NonNull LayoutInflater inflater) {
        return new MindMapBinding((LinearLayout) inflater.inflate(R.layout.ai_mind_map_history, null, false));
    }
}
