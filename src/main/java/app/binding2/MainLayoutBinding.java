package app.binding2;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.wanglu.photoviewerlibrary.ViewPagerFixed;

/** View binding of layout/f4.xml. */
public final class MainLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPagerFixed viewPager;

  public MainLayoutBinding(@NonNull ConstraintLayout root, @NonNull SmartTabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull ViewPagerFixed viewPager) {
    this.root = root;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
