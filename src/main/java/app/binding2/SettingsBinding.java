/*
 * Validates a layout under a ConstraintLayout root and keeps four children: a Google SignInButton,
 * an avatar ImageView, a SwitchCompat and a status TextView. bind checks eight ids in order inside
 * a labelled block; all eight must be present, but only four are passed to the constructor. The
 * first id not found stops the search and becomes a NullPointerException carrying that id's
 * resource name.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.util.text.StringDecoder;
import com.google.android.gms.common.SignInButton;
import com.nornezo.lorvetix.R;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SignInButton signInButton;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final TextView statusText;

  public SettingsBinding(@NonNull ConstraintLayout rootView, @NonNull SignInButton signInButton,
      @NonNull ImageView avatarImage, @NonNull SwitchCompat switchView,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.signInButton = signInButton;
    this.avatarImage = avatarImage;
    this.switchView = switchView;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id name.
    int id;
    missingId: {
      id = R.ViewIds.signInButton;
      SignInButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.ViewIds.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // The header icon is read as AppCompatImageView, so a plain ImageView under this id fails
      // the assignment with ClassCastException rather than returning null; MainScreenBinding reads
      // the same id as an ImageView.
      id = R.ViewIds.headerIcon;
      AppCompatImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      // settingsLayout, headerText and infoText, like the header icon, must exist for bind to
      // succeed but are not stored in the binding.
      id = R.ViewIds.settingsLayout;
      ConstraintLayout settingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayout == null) {
        break missingId;
      }

      id = R.ViewIds.switchView;
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.ViewIds.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.ViewIds.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.ViewIds.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // Only signInButton, avatarImage, switchView and statusText reach the binding; the root cast
      // throws ClassCastException if bind was given anything other than a ConstraintLayout.
      return new SettingsBinding((ConstraintLayout) rootView, signInButton, avatarImage,
          switchView, statusText);
    }
    // For instance, if every view through headerText exists but statusText does not, id is still
    // R.ViewIds.statusText here and infoText is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.xorDecode(new byte[]{},
            new byte[]{})
            .concat(missingId));
  }
}
