package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

/** View binding of layout/ev.xml, the image tab of a scan's page (ImagePageFragment): the page and its number. */
public final class ImageLayoutBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PhotoView photoView;

  // The same view under the name the page's loader (ResultCallback) reads.
  @NonNull
  public final PhotoView imageView;

  @NonNull
  public final TextView pageText;

  public ImageLayoutBinding2(@NonNull RelativeLayout rootView, @NonNull PhotoView photoView,
      @NonNull TextView pageText) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.imageView = photoView;
    this.pageText = pageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
