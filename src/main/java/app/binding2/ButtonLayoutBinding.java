/*
 * Holds a ConstraintLayout root and one Button, exposing the root through getRoot. There is no
 * bind method here, so callers pass in views they have already found.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ButtonLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  // the same button under the name the result panel's setup reads
  @NonNull
  public final Button closeButton;

  public ButtonLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button button) {
    this.rootView = rootView;
    // Chained assignment points both fields at the one Button object, so a listener or text set
    // through closeButton also acts on button.
    this.button = closeButton = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
