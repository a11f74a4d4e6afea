package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.nornezo.lorvetix.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/** View binding of layout/activity_image.xml. */
public final class ActivityImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView pageText;

  private ActivityImageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.toolbar = rootView.findViewById(R.id.image_toolbar);
    this.tabLayout = rootView.findViewById(R.id.image_tabs);
    this.viewPager = rootView.findViewById(R.id.image_pager);
    this.pageText = rootView.findViewById(R.id.image_page);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivityImageBinding((LinearLayout) inflater.inflate(R.layout.activity_image, null, false));
  }
}
