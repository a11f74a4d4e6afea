package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The OCR result panel's block of a table result (layout/ew.xml, yf). */
public final class TableBlockBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;
  @NonNull public final ImageView icon1, icon2, icon3;
  @NonNull public final RecyclerView recyclerView;
  // second names of the same views (the result panel's setup)
  @NonNull public final ImageView filterButton, shareButton, moreButton;
  @NonNull public final RecyclerView toolList;

  public TableBlockBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ImageView icon3, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.icon1 = filterButton = icon1;
    this.icon2 = shareButton = icon2;
    this.icon3 = moreButton = icon3;
    this.recyclerView = toolList = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
