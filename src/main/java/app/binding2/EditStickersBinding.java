package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.nornezo.lorvetix.R;

/** EditStickersActivity's views (layout edit_stickers). */
public final class EditStickersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  public final Toolbar toolbar;
  public final Button save;
  public final FrameLayout canvasContainer;
  public final TextView pageText;
  public final FrameLayout pickerContainer;

  private EditStickersBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    toolbar = rootView.findViewById(R.id.pdfedit_toolbar);
    save = rootView.findViewById(R.id.pdfedit_save);
    canvasContainer = rootView.findViewById(R.id.pdfedit_canvas);
    pageText = rootView.findViewById(R.id.pdfedit_page);
    pickerContainer = rootView.findViewById(R.id.pdfedit_picker);
  }

  @NonNull
  public static EditStickersBinding inflate(@NonNull LayoutInflater inflater) {
    return new EditStickersBinding((LinearLayout) inflater.inflate(R.layout.edit_stickers, null, false));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
