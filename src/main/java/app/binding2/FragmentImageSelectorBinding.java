package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornezo.lorvetix.R;

/** The image selector's my-files page (ImageSelectorFragment, layout image_selector_files): folder title, up, grid. */
public final class FragmentImageSelectorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final View actionButton;
  @NonNull
  public final TextView title;
  @NonNull
  public final View contentView;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final View emptyView;

  private FragmentImageSelectorBinding(@NonNull View root) {
    rootView = (ConstraintLayout) root;
    actionButton = root.findViewById(R.id.image_selector_up);
    title = root.findViewById(R.id.image_selector_title);
    contentView = root.findViewById(R.id.image_selector_content);
    recyclerView = root.findViewById(R.id.image_selector_list);
    emptyView = root.findViewById(R.id.image_selector_empty);
  }

  @NonNull
  public static FragmentImageSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_selector_files, parent, false);
    if (attachToParent) parent.addView(root);
    return new FragmentImageSelectorBinding(root);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
