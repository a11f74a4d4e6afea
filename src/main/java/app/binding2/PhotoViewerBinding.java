/*
 * Holds seven child views of a ConstraintLayout root: two AppCompat buttons, an ImageView, a
 * zoomable PhotoView, a SmartTabLayout tab strip, a toolbar and a ViewPagerFixed pager. There is
 * no bind method, so the caller must look up each view and pass it to the constructor, which
 * stores them unchanged.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.wanglu.photoviewerlibrary.ViewPagerFixed;

public final class PhotoViewerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton leftButton;

  @NonNull
  public final AppCompatButton rightButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPagerFixed viewPager;

  /**
   * Parameters arrive in field order. The two buttons share a type, so passing them in swapped
   * order still compiles but puts each under the other's name.
   */
  public PhotoViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton leftButton, @NonNull AppCompatButton rightButton,
      @NonNull ImageView imageView, @NonNull PhotoView photoView,
      @NonNull SmartTabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull ViewPagerFixed viewPager) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.imageView = imageView;
    this.photoView = photoView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
