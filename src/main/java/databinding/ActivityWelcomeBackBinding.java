package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.nornezo.lorvetix.R;

/** View binding of layout/activity_welcome_back.xml. */
public final class ActivityWelcomeBackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  private ActivityWelcomeBackBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.adContainer = rootView.findViewById(R.id.welcome_back_ad_container);
    this.progressBar = rootView.findViewById(R.id.welcome_back_progress_bar);
    this.progressText = rootView.findViewById(R.id.welcome_back_progress_text);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBackBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivityWelcomeBackBinding((LinearLayout) inflater.inflate(R.layout.activity_welcome_back, null, false));
  }
}
