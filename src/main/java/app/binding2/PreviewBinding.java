package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornezo.lorvetix.R;

/** View binding of the grammar check's errors page (layout/preview.xml); the glue reads its views under second names. */
public final class PreviewBinding implements ViewBinding {
  @NonNull public final FrameLayout root;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final ImageView imageView;
  @NonNull public final TextView textView;
  // second names of the same views
  @NonNull public final RecyclerView list, errorList;
  @NonNull public final ImageView emptyImage;
  @NonNull public final TextView emptyText;

  private PreviewBinding(@NonNull View view) {
    root = (FrameLayout) view;
    recyclerView = list = errorList = view.findViewById(R.id.preview_list);
    imageView = emptyImage = view.findViewById(R.id.preview_empty_image);
    textView = emptyText = view.findViewById(R.id.preview_empty_text);
  }

  @NonNull
  public static PreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.preview, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return new PreviewBinding(view);
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
