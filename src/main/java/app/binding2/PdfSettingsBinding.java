package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.nornezo.lorvetix.R;

/** View binding of layout/create_pdf_settings.xml (CreatePdfSettingsActivity). */
public final class PdfSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SuperTextView titleItem;

  @NonNull
  public final SuperTextView pageSizeItem;

  @NonNull
  public final SuperTextView orientationItem;

  @NonNull
  public final SuperTextView fitToPageItem;

  @NonNull
  public final SuperTextView keywordsItem;

  @NonNull
  public final Button button;

  private PdfSettingsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.toolbar = rootView.findViewById(R.id.pdf_settings_toolbar);
    this.recyclerView = rootView.findViewById(R.id.pdf_settings_templates);
    this.titleItem = rootView.findViewById(R.id.pdf_settings_title_item);
    this.pageSizeItem = rootView.findViewById(R.id.pdf_settings_page_size);
    this.orientationItem = rootView.findViewById(R.id.pdf_settings_orientation);
    this.fitToPageItem = rootView.findViewById(R.id.pdf_settings_fit);
    this.keywordsItem = rootView.findViewById(R.id.pdf_settings_password);
    this.button = rootView.findViewById(R.id.pdf_settings_pick);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return new PdfSettingsBinding((LinearLayout) inflater.inflate(R.layout.create_pdf_settings, null, false));
  }
}
