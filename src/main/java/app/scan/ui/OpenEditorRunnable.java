/*
 * Opens EditorActivity for the first image in a list and records the list index on the main
 * fragment before launching. The options carry that image's path twice, a toolbar flag, stroke
 * width 6 and a fixed color, and the result returns to the host activity under request code 3333.
 */
package app.scan.ui;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import com.nornezo.lorvetix.activity.image.doodle.EditorActivity;

import app.data.entity.Image2;
import app.editor.EditorOptions;

import java.util.List;

public final class OpenEditorRunnable implements Runnable {
   public final MainFragment fragment;
   public final int index;
   public final List items;

   public OpenEditorRunnable(MainFragment fragment, int index, List items) {
      this.fragment = fragment;
      this.index = index;
      this.items = items;
   }

   @Override
   public final void run() {
      MainFragment fragment = this.fragment;
      // pendingPosition is set before launch, so it already holds this index when any result for
      // request 3333 can arrive.
      fragment.pendingPosition = this.index;
      EditorOptions options = new EditorOptions();
      options.showToolbar = true;
      List items = this.items;
      // Only element 0 is used; an empty list throws IndexOutOfBoundsException from get.
      options.path = ((Image2) items.get(0)).path;
      options.originalPath = ((Image2) items.get(0)).path;
      options.strokeWidth = 6.0F;
      options.color = -16777216;
      options.flag = true;
      ComponentActivity activity = fragment.getActivity();
      String extraKey = EditorActivity.EXTRA_OPTIONS;
      Intent intent = new Intent(activity, EditorActivity.class);
      intent.putExtra(extraKey, options);
      activity.startActivityForResult(intent, 3333);
   }
}
