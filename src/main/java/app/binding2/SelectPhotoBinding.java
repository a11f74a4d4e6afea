package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.nornezo.lorvetix.R;

/** View binding of layout/select_photo.xml. */
public final class SelectPhotoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final CardView secondCard;

  public SelectPhotoBinding(@NonNull View root) {
    this.root = (ConstraintLayout) root;
    this.toolbar = root.findViewById(R.id.select_photo_toolbar);
    this.recyclerView = root.findViewById(R.id.select_photo_list);
    this.emptyView = root.findViewById(R.id.select_photo_empty);
    this.confirmButton = root.findViewById(R.id.select_photo_confirm);
    this.firstCard = root.findViewById(R.id.select_photo_gallery);
    this.secondCard = root.findViewById(R.id.select_photo_camera);
  }

  @NonNull
  public static SelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return new SelectPhotoBinding(inflater.inflate(R.layout.select_photo, null, false));
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
