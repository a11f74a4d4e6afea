package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornezo.lorvetix.R;

/** EditAddTextActivity's views (layout edit_add_text): layout is the tip bar; the size slider goes by two names. */
public final class EditAddTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  public final Toolbar toolbar;
  public final Button save;
  public final FrameLayout canvasContainer;
  public final LinearLayout layout;
  public final TextView pageText;
  public final Button addButton;
  public final RecyclerView colorList;
  public final TextView sizeText;
  public final SeekBar seekBar;
  public final SeekBar sizeSeekBar;

  private EditAddTextBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    toolbar = rootView.findViewById(R.id.pdfedit_toolbar);
    save = rootView.findViewById(R.id.pdfedit_save);
    canvasContainer = rootView.findViewById(R.id.pdfedit_canvas);
    layout = rootView.findViewById(R.id.pdfedit_tip);
    pageText = rootView.findViewById(R.id.pdfedit_page);
    addButton = rootView.findViewById(R.id.pdfedit_add);
    colorList = rootView.findViewById(R.id.pdfedit_colors);
    sizeText = rootView.findViewById(R.id.pdfedit_size_text);
    seekBar = rootView.findViewById(R.id.pdfedit_size);
    sizeSeekBar = seekBar;
  }

  @NonNull
  public static EditAddTextBinding inflate(@NonNull LayoutInflater inflater) {
    return new EditAddTextBinding((LinearLayout) inflater.inflate(R.layout.edit_add_text, null, false));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
