/*
 * A dialog button listener that does nothing, leaving any closing to the dialog's default button
 * handling.
 */
package app.dialog;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
   @Override // android.content.DialogInterface$OnClickListener
   public void onClick(DialogInterface dialogInterface, int i) {
   }
}
