package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The OCR result panel's block of a plain text result (layout/ew.xml, yh). */
public final class TextBlockBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;
  @NonNull public final EditText textInput;
  @NonNull public final ImageView icon1, icon2, icon3, icon4, icon5;
  @NonNull public final TextView textLabel, resultText;

  public TextBlockBinding(@NonNull ConstraintLayout root, @NonNull EditText textInput, @NonNull ImageView icon1,
      @NonNull ImageView icon2, @NonNull ImageView icon3, @NonNull ImageView icon4, @NonNull ImageView icon5,
      @NonNull TextView textLabel, @NonNull TextView resultText) {
    this.root = root;
    this.textInput = textInput;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.textLabel = textLabel;
    this.resultText = resultText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
