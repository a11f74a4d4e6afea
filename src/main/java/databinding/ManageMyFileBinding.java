package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nornezo.lorvetix.R;

/** View binding of layout/manage_my_file.xml. */
public final class ManageMyFileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectionText;

  @NonNull
  public final BottomNavigationView bottomBar;

  private ManageMyFileBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.toolbar = rootView.findViewById(R.id.afb);
    this.recyclerView = rootView.findViewById(R.id.a9e);
    this.selectionText = rootView.findViewById(R.id.ahi);
    this.bottomBar = rootView.findViewById(R.id.eb);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageMyFileBinding inflate(@NonNull LayoutInflater inflater) {
    return new ManageMyFileBinding((LinearLayout) inflater.inflate(R.layout.manage_my_file, null, false));
  }
}
