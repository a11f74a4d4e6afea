package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.nornezo.lorvetix.R;

/** View binding of layout/activity_read_pdf.xml. */
public final class ActivityReadPdfBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final TextView pageText;

  private ActivityReadPdfBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.topBar = rootView.findViewById(R.id.read_pdf_top_bar);
    this.toolbar = rootView.findViewById(R.id.read_pdf_toolbar);
    this.moreButton = rootView.findViewById(R.id.read_pdf_more);
    this.pdfView = rootView.findViewById(R.id.read_pdf_view);
    this.panel = rootView.findViewById(R.id.read_pdf_panel);
    this.pageText = rootView.findViewById(R.id.read_pdf_page);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivityReadPdfBinding((LinearLayout) inflater.inflate(R.layout.activity_read_pdf, null, false));
  }
}
