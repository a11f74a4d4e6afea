package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornezo.lorvetix.R;

/** EditWatermarkActivity's views (layout edit_watermark). */
public final class EditWatermarkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  public final Button close;
  public final Toolbar toolbar;
  public final Button save;
  public final FrameLayout canvasContainer;
  public final TextView pageText;
  public final EditText textInput;
  public final Button apply;
  public final RecyclerView colorList;
  public final SeekBar sizeSeekBar;

  private EditWatermarkBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    close = rootView.findViewById(R.id.pdfedit_close);
    toolbar = rootView.findViewById(R.id.pdfedit_toolbar);
    save = rootView.findViewById(R.id.pdfedit_save);
    canvasContainer = rootView.findViewById(R.id.pdfedit_canvas);
    pageText = rootView.findViewById(R.id.pdfedit_page);
    textInput = rootView.findViewById(R.id.pdfedit_text);
    apply = rootView.findViewById(R.id.pdfedit_apply);
    colorList = rootView.findViewById(R.id.pdfedit_colors);
    sizeSeekBar = rootView.findViewById(R.id.pdfedit_size);
  }

  @NonNull
  public static EditWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return new EditWatermarkBinding((LinearLayout) inflater.inflate(R.layout.edit_watermark, null, false));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
