/*
 * Routes a tap into the file list fragment's checkLockThen, passing an object built from that
 * fragment and the value 6; the tapped view itself is never read.
 */
package app.scan.ui;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
   public final FileListFragment fragment;

   public ActionClickListener(FileListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View it) {
      FileListFragment fragment = this.fragment;
      fragment.checkLockThen(new androidx.profileinstaller.f(fragment, 6));
   }
}
