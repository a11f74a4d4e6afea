package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.pdf.widget.PdfDoodleView;

/** EditSignsActivity's views (layout edit_signs). */
public final class EditSignsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  public final Toolbar toolbar;
  public final Button save;
  public final PdfDoodleView pdfView;
  public final TextView pageIndicator;
  public final Button addSign;
  public final RecyclerView signList;
  public final RecyclerView colorList;

  private EditSignsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    toolbar = rootView.findViewById(R.id.pdfedit_toolbar);
    save = rootView.findViewById(R.id.pdfedit_save);
    pdfView = rootView.findViewById(R.id.pdfedit_pdf);
    pageIndicator = rootView.findViewById(R.id.pdfedit_page);
    addSign = rootView.findViewById(R.id.pdfedit_add);
    signList = rootView.findViewById(R.id.pdfedit_signs);
    colorList = rootView.findViewById(R.id.pdfedit_colors);
  }

  @NonNull
  public static EditSignsBinding inflate(@NonNull LayoutInflater inflater) {
    return new EditSignsBinding((LinearLayout) inflater.inflate(R.layout.edit_signs, null, false));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
