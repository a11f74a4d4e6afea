package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the scan-text screen (layout/ah.xml); the glue reads some views under second names. */
public final class AiScanTextBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView, contentLayout;
  @NonNull public final EditText inputText;
  @NonNull public final ImageView iconButton1, iconButton2, imageButton3, imageButton4;
  @NonNull public final TextView textView1, textView2, textView3;
  // second names of the same views
  @NonNull public final EditText resultText, textContent;
  @NonNull public final TextView countText;
  @NonNull public final ConstraintLayout topBar;

  public AiScanTextBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout,
      @NonNull EditText inputText, @NonNull ImageView iconButton1, @NonNull ImageView iconButton2,
      @NonNull ImageView imageButton3, @NonNull ImageView imageButton4, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = topBar = rootView;
    this.contentLayout = contentLayout;
    this.inputText = resultText = textContent = inputText;
    this.iconButton1 = iconButton1;
    this.iconButton2 = iconButton2;
    this.imageButton3 = imageButton3;
    this.imageButton4 = imageButton4;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = countText = textView3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
