package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornezo.lorvetix.R;

/** View binding of the AI notebook screen (layout/notebook.xml). */
public final class NotebookBinding implements ViewBinding {
  @NonNull public final LinearLayout root;
  @NonNull public final Toolbar toolbar;
  @NonNull public final RecyclerView recyclerView;

  private NotebookBinding(@NonNull View view) {
    root = (LinearLayout) view;
    toolbar = view.findViewById(R.id.notebook_toolbar);
    recyclerView = view.findViewById(R.id.notebook_list);
  }

  @NonNull
  public static NotebookBinding inflate(@NonNull LayoutInflater inflater) {
    return new NotebookBinding(inflater.inflate(R.layout.notebook, null, false));
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
