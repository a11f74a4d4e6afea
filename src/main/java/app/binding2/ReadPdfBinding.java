package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The PDF reader's menu sheet (layout e4, ReadPdfMenuSheet): the file's header and its items. */
public final class ReadPdfBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;
  public final ImageView visibilityIcon;
  public final ImageView orientationIcon;
  public final ImageView thumbnailImage;
  public final LinearLayout firstItem;
  public final LinearLayout secondItem;
  public final LinearLayout thirdItem;
  public final LinearLayout fourthItem;
  public final LinearLayout fifthItem;
  public final LinearLayout sixthItem;
  public final LinearLayout seventhItem;
  public final LinearLayout eighthItem;
  public final LinearLayout ninthItem;
  public final LinearLayout tenthItem;
  public final LinearLayout eleventhItem;
  public final LinearLayout twelfthItem;
  public final TextView visibilityText;
  public final TextView orientationText;
  public final TextView dateText;
  public final TextView titleText;
  public final View separator;

  public ReadPdfBinding(ConstraintLayout rootLayout, ImageView visibilityIcon, ImageView orientationIcon, ImageView thumbnailImage, LinearLayout firstItem, LinearLayout secondItem, LinearLayout thirdItem, LinearLayout fourthItem, LinearLayout fifthItem, LinearLayout sixthItem, LinearLayout seventhItem, LinearLayout eighthItem, LinearLayout ninthItem, LinearLayout tenthItem, LinearLayout eleventhItem, LinearLayout twelfthItem, TextView visibilityText, TextView orientationText, TextView dateText, TextView titleText, View separator) {
    this.rootLayout = rootLayout;
    this.visibilityIcon = visibilityIcon;
    this.orientationIcon = orientationIcon;
    this.thumbnailImage = thumbnailImage;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
    this.fifthItem = fifthItem;
    this.sixthItem = sixthItem;
    this.seventhItem = seventhItem;
    this.eighthItem = eighthItem;
    this.ninthItem = ninthItem;
    this.tenthItem = tenthItem;
    this.eleventhItem = eleventhItem;
    this.twelfthItem = twelfthItem;
    this.visibilityText = visibilityText;
    this.orientationText = orientationText;
    this.dateText = dateText;
    this.titleText = titleText;
    this.separator = separator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
