package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.nornezo.lorvetix.R;

/** View binding of layout/activity_scan.xml. */
public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView statusText;

  private ActivityScanBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.toolbar = rootView.findViewById(R.id.scan_toolbar);
    this.imageView = rootView.findViewById(R.id.scan_image);
    this.statusText = rootView.findViewById(R.id.scan_status);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivityScanBinding((LinearLayout) inflater.inflate(R.layout.activity_scan, null, false));
  }
}
