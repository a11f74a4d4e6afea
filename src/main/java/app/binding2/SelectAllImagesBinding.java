package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.nornezo.lorvetix.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * The image selector (SelectAllImagesActivity, layout select_all_images): toolbar, the scans / my files tabs and pager,
 * the camera and gallery buttons, the strip of images picked and the confirm button.
 */
public final class SelectAllImagesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final SmartTabLayout tabLayout;
  @NonNull
  public final ViewPager viewPager;
  @NonNull
  public final View selectFileLayout;
  @NonNull
  public final View pickerLayout;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final Button confirmButton;

  private SelectAllImagesBinding(@NonNull View root) {
    rootView = (ConstraintLayout) root;
    toolbar = root.findViewById(R.id.select_images_toolbar);
    tabLayout = root.findViewById(R.id.select_images_tabs);
    viewPager = root.findViewById(R.id.select_images_pager);
    selectFileLayout = root.findViewById(R.id.select_images_camera);
    pickerLayout = root.findViewById(R.id.select_images_gallery);
    recyclerView = root.findViewById(R.id.select_images_picked);
    confirmButton = root.findViewById(R.id.select_images_confirm);
  }

  @NonNull
  public static SelectAllImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return new SelectAllImagesBinding(inflater.inflate(R.layout.select_all_images, null, false));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
