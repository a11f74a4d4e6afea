package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornezo.lib.widget.TagGroup;
import com.nornezo.lorvetix.R;

/** View binding of the phone search screen (layout/search_phone.xml). */
public final class SearchPhoneBinding implements ViewBinding {
  @NonNull public final FrameLayout rootLayout;
  @NonNull public final Toolbar toolbar;
  @NonNull public final EditText etSearch;
  @NonNull public final ImageView searchButton;
  @NonNull public final TextView cancelButton;
  @NonNull public final LinearLayout tagsLayout;
  @NonNull public final TextView clearTagsButton;
  @NonNull public final TextView addFolderButton;
  @NonNull public final TagGroup tagsView;
  @NonNull public final LinearLayout resultLayout;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final TextView statusText;
  @NonNull public final TextView emptyView;
  @NonNull public final RecyclerView contentView;
  @NonNull public final LinearLayout bottomBar;
  @NonNull public final TextView foldersText;
  @NonNull public final TextView clearFoldersButton;

  private SearchPhoneBinding(@NonNull View root) {
    rootLayout = (FrameLayout) root;
    toolbar = root.findViewById(R.id.toolbar);
    etSearch = root.findViewById(R.id.etSearch);
    searchButton = root.findViewById(R.id.searchButton);
    cancelButton = root.findViewById(R.id.cancelButton);
    tagsLayout = root.findViewById(R.id.tagsLayout);
    clearTagsButton = root.findViewById(R.id.clearTagsButton);
    addFolderButton = root.findViewById(R.id.addFolderButton);
    tagsView = root.findViewById(R.id.tagsView);
    resultLayout = root.findViewById(R.id.resultLayout);
    progressBar = root.findViewById(R.id.progressBar);
    statusText = root.findViewById(R.id.statusText);
    emptyView = root.findViewById(R.id.emptyView);
    contentView = root.findViewById(R.id.contentView);
    bottomBar = root.findViewById(R.id.bottomBar);
    foldersText = root.findViewById(R.id.foldersText);
    clearFoldersButton = root.findViewById(R.id.clearFoldersButton);
  }

  @NonNull
  public static SearchPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return new SearchPhoneBinding(inflater.inflate(R.layout.search_phone, null, false));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
