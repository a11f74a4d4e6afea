package bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import me.pqpo.smartcropperlib.view.CropImageView;

/** View binding of the AI scan crop screen (layout/ag.xml); the glue reads the crop view under a second name. */
public final class AiScanCropBinding implements ViewBinding {
  @NonNull public final LinearLayout root;
  @NonNull public final BottomNavigationView bottomNavigation;
  @NonNull public final CropImageView cropView, cropImageView;
  @NonNull public final Toolbar toolbar;

  public AiScanCropBinding(@NonNull LinearLayout root, @NonNull BottomNavigationView bottomNavigation,
      @NonNull CropImageView cropView, @NonNull Toolbar toolbar) {
    this.root = root;
    this.bottomNavigation = bottomNavigation;
    this.cropView = cropImageView = cropView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
