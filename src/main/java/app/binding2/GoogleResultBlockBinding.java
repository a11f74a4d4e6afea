package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornezo.lib.widget.GoogleScanResultView;

/** The OCR result panel's block of a cloud text result (layout/ew.xml, y5): the page with the text boxes, or the texts as a list. */
public final class GoogleResultBlockBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root, contentLayout;
  @NonNull public final GoogleScanResultView resultView;
  @NonNull public final ImageView imageView, icon1, icon2;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final TextView secondaryButton, primaryButton;
  // second names of the same views
  @NonNull public final GoogleScanResultView scanResultView;
  @NonNull public final TextView actionButton;
  @NonNull public final ImageView multiActionButton, dialogButton;
  @NonNull public final GoogleScanResultView textContent;

  public GoogleResultBlockBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout contentLayout,
      @NonNull GoogleScanResultView resultView, @NonNull ImageView imageView, @NonNull ImageView icon1,
      @NonNull ImageView icon2, @NonNull RecyclerView recyclerView, @NonNull TextView secondaryButton,
      @NonNull TextView primaryButton) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.resultView = scanResultView = textContent = resultView;
    this.imageView = imageView;
    this.icon1 = multiActionButton = icon1;
    this.icon2 = dialogButton = icon2;
    this.recyclerView = recyclerView;
    this.secondaryButton = secondaryButton;
    this.primaryButton = actionButton = primaryButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
