package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.nornezo.lorvetix.R;

/** EditMosaicActivity's views (layout edit_mosaic): the pen's size and the mosaic's coarseness (progress). */
public final class EditMosaicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  public final Toolbar toolbar;
  public final Button save;
  public final FrameLayout canvasContainer;
  public final SeekBar sizeSeekBar;
  public final SeekBar progressSeekBar;

  private EditMosaicBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    toolbar = rootView.findViewById(R.id.pdfedit_toolbar);
    save = rootView.findViewById(R.id.pdfedit_save);
    canvasContainer = rootView.findViewById(R.id.pdfedit_canvas);
    sizeSeekBar = rootView.findViewById(R.id.pdfedit_size);
    progressSeekBar = rootView.findViewById(R.id.pdfedit_progress);
  }

  @NonNull
  public static EditMosaicBinding inflate(@NonNull LayoutInflater inflater) {
    return new EditMosaicBinding((LinearLayout) inflater.inflate(R.layout.edit_mosaic, null, false));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
