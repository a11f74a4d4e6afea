/*
 * Validates a layout under a ConstraintLayout root and keeps ten of its children: two buttons, a
 * content layout, two progress bars, a RecyclerView, a toolbar and three text views. bind searches
 * sixteen ids in a fixed order inside a labelled block, so each id must exist even when its view
 * is not stored. The first id not found ends the search and is reported by resource name in a
 * NullPointerException. The constructor only assigns fields, so all lookups and checks happen in
 * bind.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.util.text.StringDecoder;
import com.google.android.material.appbar.AppBarLayout;
import com.nornezo.lorvetix.R;

public final class MainScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Holds the view whose id is R.ViewIds.progressBar.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the view whose id is R.ViewIds.loadingBar.
   */
  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView messageText;

  public MainScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull ConstraintLayout contentLayout,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar loadingBar,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.loadingBar = loadingBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id name.
    int id;
    // The views for appBar, emptyCard, emptyImage, headerIcon, labelText and captionText are
    // looked up only so that their absence fails bind; none of them reaches the constructor.
    missingId: {
      id = R.ViewIds.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.ViewIds.firstButton;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.ViewIds.secondButton;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.ViewIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.ViewIds.emptyCard;
      CardView emptyCard = ViewBindings.findChildViewById(rootView, id);
      if (emptyCard == null) {
        break missingId;
      }

      id = R.ViewIds.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.ViewIds.headerIcon;
      ImageView gridIcon = ViewBindings.findChildViewById(rootView, id);
      if (gridIcon == null) {
        break missingId;
      }

      id = R.ViewIds.progressBar;
      // The local named loadingBar holds the view whose id is progressBar, and the next lookup
      // does the reverse. The constructor call below lists the locals in that crossed order, so
      // each field still receives the view with its own id.
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.ViewIds.loadingBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.ViewIds.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.ViewIds.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.ViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.ViewIds.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly: the fifth argument,
      // loadingBar, lands in the progressBar field, and the sixth, progressBar, lands in
      // loadingBar. Swapping only the locals or only this call would put each bar under the
      // other's field.
      return new MainScreenBinding((ConstraintLayout) rootView, firstButton, secondButton,
          contentLayout, loadingBar, progressBar, recyclerView, toolbar, titleText, subtitleText,
          messageText);
    }
    // id still holds whichever lookup failed; for example, it is R.ViewIds.toolbar if every view
    // before the toolbar was found, and that resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.xorDecode(new byte[]{},
            new byte[]{})
            .concat(missingId));
  }
}
