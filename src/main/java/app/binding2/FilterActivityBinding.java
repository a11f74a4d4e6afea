package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornezo.lorvetix.R;

/** The filter screen (SelectFiltersActivity, layout select_filters): its toolbar and the grid of filters. */
public final class FilterActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final RecyclerView recyclerView;

  public FilterActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FilterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.select_filters, null, false);
    return new FilterActivityBinding((ConstraintLayout) root, root.findViewById(R.id.select_filters_toolbar),
        root.findViewById(R.id.select_filters_list));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
