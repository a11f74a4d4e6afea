/*
 * Checks that a FrameLayout root contains two required children and wraps that root for getRoot.
 * bind tries the ids in a fixed order inside a labelled block: success returns the binding, and a
 * missing child leaves the block for the exception path. Only the root is kept; the two children
 * are looked up just to prove they exist.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.util.text.StringDecoder;
import com.nornezo.lorvetix.R;

public final class CardFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public CardFrameBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardFrameBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id name.
    int id;
    // Each break leaves id holding the id that was not found, and the code after the block turns
    // that id into a name.
    missingId: {
      id = R.id.j2;
      CardView frameCard = ViewBindings.findChildViewById(rootView, id);
      if (frameCard == null) {
        break missingId;
      }

      id = R.id.am8;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a FrameLayout.
      return new CardFrameBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.xorDecode(new byte[]{},
            new byte[]{})
            .concat(missingId));
  }
}
