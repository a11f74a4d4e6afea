/*
 * A dialog button listener that dismisses the clicked dialog whichever button was pressed.
 */
package app.dialog;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
   @Override
   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
