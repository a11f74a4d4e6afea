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

/** The content dimensions screen (layout ai_write_content_dim): its toolbar, the dimensions' list, the add button. */
public final class AiWriteContentDimBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final Toolbar toolbar;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TextView textView;

    private AiWriteContentDimBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.content_dim_toolbar);
        recyclerView = rootView.findViewById(R.id.content_dim_list);
        textView = rootView.findViewById(R.id.content_dim_add);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AiWriteContentDimBinding inflate(@NonNull LayoutInflater inflater) {
        return new AiWriteContentDimBinding((LinearLayout) inflater.inflate(R.layout.ai_write_content_dim, null, false));
    }
}
