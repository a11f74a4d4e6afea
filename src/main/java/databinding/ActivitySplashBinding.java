package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.nornezo.lorvetix.R;

/** View binding of layout/activity_splash.xml. */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView statusText;

  private ActivitySplashBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.progressBar = rootView.findViewById(R.id.splash_progress_bar);
    this.loadingView = rootView.findViewById(R.id.splash_loading_view);
    this.statusText = rootView.findViewById(R.id.splash_status_text);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivitySplashBinding((LinearLayout) inflater.inflate(R.layout.activity_splash, null, false));
  }
}
