package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the message sheet (layout/e_.xml). */
public final class SimpleMessageSheetBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootLayout;
  @NonNull public final ImageView closeButton;
  @NonNull public final TextView messageText;
  @NonNull public final TextView titleText;
  @NonNull public final TextView okButton;

  public SimpleMessageSheetBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView closeButton,
      @NonNull TextView messageText, @NonNull TextView titleText, @NonNull TextView okButton) {
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.messageText = messageText;
    this.titleText = titleText;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
