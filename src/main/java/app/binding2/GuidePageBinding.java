package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/** View binding of an intro guide page (layout/es.xml). */
public final class GuidePageBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final FrameLayout adContainer;
  @NonNull public final View indicator1;
  @NonNull public final View indicator2;
  @NonNull public final View indicator3;
  @NonNull public final View indicator4;
  @NonNull public final ImageView image;
  @NonNull public final LottieAnimationView animationView;
  @NonNull public final TextView descriptionText;
  @NonNull public final TextView actionText;
  @NonNull public final TextView titleText;

  public GuidePageBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull View indicator1, @NonNull View indicator2, @NonNull View indicator3, @NonNull View indicator4,
      @NonNull ImageView image, @NonNull LottieAnimationView animationView, @NonNull TextView descriptionText,
      @NonNull TextView actionText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.indicator4 = indicator4;
    this.image = image;
    this.animationView = animationView;
    this.descriptionText = descriptionText;
    this.actionText = actionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
