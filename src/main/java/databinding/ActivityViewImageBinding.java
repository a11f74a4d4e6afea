package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.nornezo.lorvetix.R;

/** View binding of layout/activity_view_image.xml. */
public final class ActivityViewImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView closeButton;

  private ActivityViewImageBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.imageView = rootView.findViewById(R.id.view_image_image);
    this.closeButton = rootView.findViewById(R.id.view_image_close);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivityViewImageBinding((FrameLayout) inflater.inflate(R.layout.activity_view_image, null, false));
  }
}
