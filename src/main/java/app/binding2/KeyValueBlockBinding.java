package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The OCR result panel's block of key/value results (layout/ew.xml, y7). */
public final class KeyValueBlockBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;
  @NonNull public final ImageView icon1, icon2, icon3, icon4;
  @NonNull public final RecyclerView recyclerView;
  // second names of the same views (the result panel's setup)
  @NonNull public final ImageView pickImageButton, multiActionButton, editIcon, scanButton, optionButton;
  @NonNull public final RecyclerView resultList;

  public KeyValueBlockBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ImageView icon3, @NonNull ImageView icon4, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.icon1 = pickImageButton = icon1;
    this.icon2 = multiActionButton = editIcon = icon2;
    this.icon3 = scanButton = icon3;
    this.icon4 = optionButton = icon4;
    this.recyclerView = resultList = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
