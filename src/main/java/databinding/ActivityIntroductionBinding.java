package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.nornezo.lorvetix.R;

/** View binding of layout/activity_introduction.xml. */
public final class ActivityIntroductionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewPager2 vpPages;

  private ActivityIntroductionBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.vpPages = rootView.findViewById(R.id.vp_pages);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivityIntroductionBinding((FrameLayout) inflater.inflate(R.layout.activity_introduction, null, false));
  }
}
