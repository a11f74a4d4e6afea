package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornezo.lorvetix.R;

/** View binding of layout/activity_pdf_to_image.xml. */
public final class ActivityPdfToImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView pageList;

  @NonNull
  public final Button saveButton;

  private ActivityPdfToImageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.toolbar = rootView.findViewById(R.id.pdf_to_image_toolbar);
    this.pageList = rootView.findViewById(R.id.pdf_to_image_pages);
    this.saveButton = rootView.findViewById(R.id.pdf_to_image_save);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfToImageBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivityPdfToImageBinding((LinearLayout) inflater.inflate(R.layout.activity_pdf_to_image, null, false));
  }
}
