package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;

/** View binding of the app-lock intro sheet (layout/dx.xml). */
public final class IntroBinding implements ViewBinding {
  @NonNull public final CardView rootView;
  @NonNull public final SuperTextView firstButton;
  @NonNull public final SuperTextView secondButton;
  @NonNull public final TextView closeText;

  public IntroBinding(@NonNull CardView rootView, @NonNull SuperTextView firstButton,
      @NonNull SuperTextView secondButton, @NonNull TextView closeText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.closeText = closeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
