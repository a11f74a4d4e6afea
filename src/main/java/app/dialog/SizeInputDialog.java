/*
 * An AlertDialog that carries the PdfSizeFormBinding whose width and height inputs
 * PdfSizeConfirmListener reads on confirm.
 */
package app.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.binding2.PdfSizeFormBinding;

public final class SizeInputDialog extends AlertDialog {
   public PdfSizeFormBinding pdfSizeForm;

   public SizeInputDialog(Context context) {
      super(context);
   }
}
