package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The scans sheet for a one-page scan (layout e1). */
public final class DocListHolder implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final LinearLayout rowZk;

  @NonNull
  public final LinearLayout rowZm;

  @NonNull
  public final LinearLayout rowZt;

  @NonNull
  public final LinearLayout rowZv;

  @NonNull
  public final LinearLayout rowA07;

  @NonNull
  public final LinearLayout rowA09;

  @NonNull
  public final LinearLayout rowA0d;

  @NonNull
  public final LinearLayout rowA0f;

  @NonNull
  public final LinearLayout rowA0g;

  @NonNull
  public final LinearLayout rowA0m;

  @NonNull
  public final LinearLayout rowA0v;

  @NonNull
  public final LinearLayout rowA11;

  @NonNull
  public final TextView pageCountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView lockText;

  @NonNull
  public final TextView textAjc;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView topText;

  @NonNull
  public final View viewAnf;

  public DocListHolder(@NonNull ConstraintLayout rootView, @NonNull ImageView lockIcon, @NonNull ImageView thumbnail, @NonNull ImageView topIcon, @NonNull LinearLayout rowZk, @NonNull LinearLayout rowZm, @NonNull LinearLayout rowZt, @NonNull LinearLayout rowZv, @NonNull LinearLayout rowA07, @NonNull LinearLayout rowA09, @NonNull LinearLayout rowA0d, @NonNull LinearLayout rowA0f, @NonNull LinearLayout rowA0g, @NonNull LinearLayout rowA0m, @NonNull LinearLayout rowA0v, @NonNull LinearLayout rowA11, @NonNull TextView pageCountText, @NonNull TextView dateText, @NonNull TextView lockText, @NonNull TextView textAjc, @NonNull TextView titleText, @NonNull TextView topText, @NonNull View viewAnf) {
    this.rootView = rootView;
    this.lockIcon = lockIcon;
    this.thumbnail = thumbnail;
    this.topIcon = topIcon;
    this.rowZk = rowZk;
    this.rowZm = rowZm;
    this.rowZt = rowZt;
    this.rowZv = rowZv;
    this.rowA07 = rowA07;
    this.rowA09 = rowA09;
    this.rowA0d = rowA0d;
    this.rowA0f = rowA0f;
    this.rowA0g = rowA0g;
    this.rowA0m = rowA0m;
    this.rowA0v = rowA0v;
    this.rowA11 = rowA11;
    this.pageCountText = pageCountText;
    this.dateText = dateText;
    this.lockText = lockText;
    this.textAjc = textAjc;
    this.titleText = titleText;
    this.topText = topText;
    this.viewAnf = viewAnf;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
