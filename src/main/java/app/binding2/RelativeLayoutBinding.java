/*
 * Wraps a RelativeLayout as a ViewBinding and keeps no child views, so getRoot simply returns the
 * layout passed to the constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RelativeLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public RelativeLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
