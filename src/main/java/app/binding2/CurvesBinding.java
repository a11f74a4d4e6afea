package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nornezo.lorvetix.widget.CurvesView;
import com.nornezo.lorvetix.widget.HistogramView;

/** The curves dialog (layout er): the curve, the histogram, the image, the four channel buttons, reset. */
public final class CurvesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final CurvesView curvesView;
  @NonNull
  public final HistogramView histogramView;
  @NonNull
  public final ImageView channel3Check;
  @NonNull
  public final ImageView channel2Check;
  @NonNull
  public final ImageView previewImage;
  @NonNull
  public final ImageView curvesImage;
  @NonNull
  public final ImageView channel1Check;
  @NonNull
  public final ImageView resetButton;
  @NonNull
  public final ImageView channel0Check;
  @NonNull
  public final Toolbar toolbar;

  public CurvesBinding(@NonNull ConstraintLayout rootView, @NonNull CurvesView curvesView,
      @NonNull HistogramView histogramView, @NonNull ImageView channel3Check, @NonNull ImageView channel2Check,
      @NonNull ImageView previewImage, @NonNull ImageView channel1Check, @NonNull ImageView resetButton,
      @NonNull ImageView channel0Check, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.curvesView = curvesView;
    this.histogramView = histogramView;
    this.channel3Check = channel3Check;
    this.channel2Check = channel2Check;
    this.previewImage = previewImage;
    this.curvesImage = previewImage;
    this.channel1Check = channel1Check;
    this.resetButton = resetButton;
    this.channel0Check = channel0Check;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
