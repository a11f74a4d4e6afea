package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.andrognito.patternlockview.PatternLockView;

/** View binding of layout/bc.xml (the pattern lock screen). */
public final class PatternLockBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PatternLockView patternLockView;

  @NonNull
  public final TextView forgotButton;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView titleView;

  public PatternLockBinding(@NonNull LinearLayout rootView, @NonNull PatternLockView patternLockView,
      @NonNull TextView forgotButton, @NonNull TextView hintView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.patternLockView = patternLockView;
    this.forgotButton = forgotButton;
    this.hintView = hintView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
