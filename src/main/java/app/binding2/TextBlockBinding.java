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
  // second names of the same views (the result panel's setup): the languages line opens the language picker
  @NonNull public final EditText textEdit;
  @NonNull public final ImageView langArrow, copyButton, editButton, actionButton, viewButton;
  @NonNull public final View langLayout;
  @NonNull public final TextView langText;

  public TextBlockBinding(@NonNull ConstraintLayout root, @NonNull EditText textInput, @NonNull ImageView icon1,
      @NonNull ImageView icon2, @NonNull ImageView icon3, @NonNull ImageView icon4, @NonNull ImageView icon5,
      @NonNull TextView textLabel, @NonNull TextView resultText) {
    this.root = root;
    this.textInput = textEdit = textInput;
    this.icon1 = langArrow = icon1;
    this.icon2 = copyButton = icon2;
    this.icon3 = editButton = icon3;
    this.icon4 = actionButton = icon4;
    this.icon5 = viewButton = icon5;
    this.textLabel = textLabel;
    this.langLayout = textLabel;
    this.resultText = langText = resultText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
