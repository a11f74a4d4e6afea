package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/** View binding of the intro's ad page (layout/et.xml). */
public final class AdPageBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final FrameLayout adContainer;
  @NonNull public final LottieAnimationView animationView;
  @NonNull public final TextView actionText;

  public AdPageBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull LottieAnimationView animationView, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.animationView = animationView;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
