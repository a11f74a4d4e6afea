package databinding;

import android.view.View;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.allen.library.SuperTextView;

/** View binding of layout/f2.xml. */
public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final ScrollView root;

  @NonNull
  public final SuperTextView feedbackItem;

  @NonNull
  public final SuperTextView languageItem;

  @NonNull
  public final SuperTextView privacyItem;

  @NonNull
  public final SuperTextView cameraItem;

  @NonNull
  public final SuperTextView clearButton;

  @NonNull
  public final SuperTextView lockItem;

  @NonNull
  public final SuperTextView pageSizeItem;

  @NonNull
  public final SuperTextView promoItem;

  @NonNull
  public final SuperTextView scanNamesItem;

  @NonNull
  public final SuperTextView fontItem;

  @NonNull
  public final SuperTextView shareItem;

  @NonNull
  public final SuperTextView aboutItem;

  @NonNull
  public final SuperTextView wifiItem;

  @NonNull
  public final View divider;

  public SettingsBinding(@NonNull ScrollView root, @NonNull SuperTextView feedbackItem, @NonNull SuperTextView languageItem, @NonNull SuperTextView privacyItem, @NonNull SuperTextView cameraItem, @NonNull SuperTextView clearButton, @NonNull SuperTextView lockItem, @NonNull SuperTextView pageSizeItem, @NonNull SuperTextView promoItem, @NonNull SuperTextView scanNamesItem, @NonNull SuperTextView fontItem, @NonNull SuperTextView shareItem, @NonNull SuperTextView aboutItem, @NonNull SuperTextView wifiItem, @NonNull View divider) {
    this.root = root;
    this.feedbackItem = feedbackItem;
    this.languageItem = languageItem;
    this.privacyItem = privacyItem;
    this.cameraItem = cameraItem;
    this.clearButton = clearButton;
    this.lockItem = lockItem;
    this.pageSizeItem = pageSizeItem;
    this.promoItem = promoItem;
    this.scanNamesItem = scanNamesItem;
    this.fontItem = fontItem;
    this.shareItem = shareItem;
    this.aboutItem = aboutItem;
    this.wifiItem = wifiItem;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
