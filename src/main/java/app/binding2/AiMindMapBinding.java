package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.gyso.treeview.TreeViewContainer;
import com.nornezo.lorvetix.R;

/** The mind-map editor's views (layout ai_mind_map); titleView and nameText are the one title view,
 * treeView and mindMap the one tree view. */
public final class AiMindMapBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final ImageView backButton;
    @NonNull public final TextView titleView;
    @NonNull public final TextView nameText;
    @NonNull public final TextView copyButton;
    @NonNull public final TextView saveButton;
    @NonNull public final FrameLayout mindMapView;
    @NonNull public final TreeViewContainer treeView;
    @NonNull public final TreeViewContainer mindMap;

    private AiMindMapBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        backButton = rootView.findViewById(R.id.mind_back);
        titleView = nameText = rootView.findViewById(R.id.mind_title);
        copyButton = rootView.findViewById(R.id.mind_copy);
        saveButton = rootView.findViewById(R.id.mind_save);
        mindMapView = rootView.findViewById(R.id.mind_view);
        treeView = mindMap = rootView.findViewById(R.id.mind_tree);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AiMindMapBinding inflate(@NonNull LayoutInflater inflater) {
        return new AiMindMapBinding((LinearLayout) inflater.inflate(R.layout.ai_mind_map, null, false));
    }
}
