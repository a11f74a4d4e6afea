package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the confirm sheet (layout/dp.xml). */
public final class ConfirmSheetBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootLayout;
  @NonNull public final ImageView closeButton;
  @NonNull public final TextView cancelButton;
  @NonNull public final TextView confirmButton;
  @NonNull public final TextView extraText;
  @NonNull public final TextView titleText;
  @NonNull public final TextView messageText;

  public ConfirmSheetBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView closeButton,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton, @NonNull TextView extraText,
      @NonNull TextView titleText, @NonNull TextView messageText) {
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.extraText = extraText;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
