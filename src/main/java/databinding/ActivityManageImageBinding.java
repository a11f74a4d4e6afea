package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nornezo.lorvetix.R;

/** View binding of layout/activity_manage_image.xml. */
public final class ActivityManageImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BottomNavigationView bottomMenu;

  private ActivityManageImageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.toolbar = rootView.findViewById(R.id.manage_image_toolbar);
    this.recyclerView = rootView.findViewById(R.id.manage_image_list);
    this.bottomMenu = rootView.findViewById(R.id.manage_image_bottom_menu);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageImageBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivityManageImageBinding((LinearLayout) inflater.inflate(R.layout.activity_manage_image, null, false));
  }
}
