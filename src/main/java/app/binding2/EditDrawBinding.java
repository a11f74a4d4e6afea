package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornezo.lorvetix.R;

import java.util.ArrayList;

/** EditDrawActivity's views (layout edit_draw); the size slider goes by two names. */
public final class EditDrawBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  public final Toolbar toolbar;
  public final Button save;
  public final FrameLayout canvasContainer;
  public final ImageView colorIcon;
  public final RecyclerView colorList;
  public final ArrayList<ImageView> shapes = new ArrayList<>();
  public final SeekBar seekBar;
  public final SeekBar sizeSeekBar;

  private EditDrawBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    toolbar = rootView.findViewById(R.id.pdfedit_toolbar);
    save = rootView.findViewById(R.id.pdfedit_save);
    canvasContainer = rootView.findViewById(R.id.pdfedit_canvas);
    colorIcon = rootView.findViewById(R.id.pdfedit_color_icon);
    colorList = rootView.findViewById(R.id.pdfedit_colors);
    int[] ids = {R.id.pdfedit_shape0, R.id.pdfedit_shape1, R.id.pdfedit_shape2, R.id.pdfedit_shape3,
        R.id.pdfedit_shape4, R.id.pdfedit_shape5, R.id.pdfedit_shape6};
    for (int id : ids) {
      shapes.add(rootView.findViewById(id));
    }
    seekBar = rootView.findViewById(R.id.pdfedit_size);
    sizeSeekBar = seekBar;
  }

  @NonNull
  public static EditDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return new EditDrawBinding((LinearLayout) inflater.inflate(R.layout.edit_draw, null, false));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
