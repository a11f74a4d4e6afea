package app.binding2;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/f5.xml. */
public final class ToolsLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final CardView card3;

  @NonNull
  public final CardView card4;

  @NonNull
  public final CardView card5;

  @NonNull
  public final CardView card6;

  @NonNull
  public final CardView card7;

  @NonNull
  public final CardView card8;

  @NonNull
  public final CardView card9;

  @NonNull
  public final CardView card10;

  public ToolsLayoutBinding(@NonNull ConstraintLayout root, @NonNull CardView card1, @NonNull CardView card2, @NonNull CardView card3, @NonNull CardView card4, @NonNull CardView card5, @NonNull CardView card6, @NonNull CardView card7, @NonNull CardView card8, @NonNull CardView card9, @NonNull CardView card10) {
    this.root = root;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.card4 = card4;
    this.card5 = card5;
    this.card6 = card6;
    this.card7 = card7;
    this.card8 = card8;
    this.card9 = card9;
    this.card10 = card10;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
