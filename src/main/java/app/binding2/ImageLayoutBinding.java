/*
 * Inflates one fixed layout, optionally adds it to a parent, and wraps its ConstraintLayout root
 * together with one image view that is also exposed as ivBack.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nornezo.lorvetix.R;

public final class ImageLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  // the back button of the AI chat policy page (layout/ai_chat_policy.xml) is the image view
  @NonNull
  public final ImageView ivBack;

  public ImageLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivBack = imageView;
  }

  @NonNull
  public static ImageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so it can supply layout params while adding
    // stays under this method's control. When attachToParent is true, parent must not be null, or
    // addView throws NullPointerException.
    View view = inflater.inflate(R.layout.ai_chat_policy, parent, false);
    if (attachToParent) parent.addView(view);
    return new ImageLayoutBinding((ConstraintLayout) view, view.findViewById(R.id.policy_back));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
