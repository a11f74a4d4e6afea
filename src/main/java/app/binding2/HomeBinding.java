package app.binding2;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/f7.xml. */
public final class HomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CardView pdfCard;

  @NonNull
  public final CardView idCard;

  @NonNull
  public final CardView photoCard;

  @NonNull
  public final CardView qrcodeCard;

  @NonNull
  public final CardView scanCard;

  @NonNull
  public final CardView textCard;

  @NonNull
  public final CardView excelCard;

  public HomeBinding(@NonNull ConstraintLayout root, @NonNull CardView pdfCard, @NonNull CardView idCard, @NonNull CardView photoCard, @NonNull CardView qrcodeCard, @NonNull CardView scanCard, @NonNull CardView textCard, @NonNull CardView excelCard) {
    this.root = root;
    this.pdfCard = pdfCard;
    this.idCard = idCard;
    this.photoCard = photoCard;
    this.qrcodeCard = qrcodeCard;
    this.scanCard = scanCard;
    this.textCard = textCard;
    this.excelCard = excelCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
