package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornezo.lib.widget.TagGroup;

/** View binding of the in-app search screen (layout/b5.xml). */
public final class SearchInternalBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootLayout;
  @NonNull public final ConstraintLayout emptyView;
  @NonNull public final ConstraintLayout historyView;
  @NonNull public final CardView searchingView;
  @NonNull public final EditText searchEdit;
  /** The search field under the name the listeners use. */
  @NonNull public final EditText etSearch;
  @NonNull public final ImageView searchButton;
  @NonNull public final ImageView stopButton;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final RecyclerView resultList;
  @NonNull public final TagGroup historyTags;
  @NonNull public final Toolbar toolbar;
  @NonNull public final TextView hintText;
  @NonNull public final TextView clearHistoryView;
  @NonNull public final TextView cancelView;

  public SearchInternalBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout emptyView,
      @NonNull ConstraintLayout historyView, @NonNull CardView searchingView, @NonNull EditText searchEdit,
      @NonNull ImageView searchButton, @NonNull ImageView stopButton, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView resultList, @NonNull TagGroup historyTags, @NonNull Toolbar toolbar,
      @NonNull TextView hintText, @NonNull TextView clearHistoryView, @NonNull TextView cancelView) {
    this.rootLayout = rootLayout;
    this.emptyView = emptyView;
    this.historyView = historyView;
    this.searchingView = searchingView;
    this.searchEdit = searchEdit;
    this.etSearch = searchEdit;
    this.searchButton = searchButton;
    this.stopButton = stopButton;
    this.progressBar = progressBar;
    this.resultList = resultList;
    this.historyTags = historyTags;
    this.toolbar = toolbar;
    this.hintText = hintText;
    this.clearHistoryView = clearHistoryView;
    this.cancelView = cancelView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
