/*
 * Confirms the custom size dialog. It parses a width and a height from the SizeInputDialog form.
 * If both lie between 20 and 200, it writes them into the PdfSettingActivity's settings and
 * reapplies them. Unparseable or out-of-range input shows one shared toast and changes nothing.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;

import app.ui.ToastUtil;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.pdf.create.CreatePdfDialogs;
import com.nornezo.lorvetix.activity.pdf.create.PdfSettingActivity;
import com.nornezo.lorvetix.layer.data.core.PdfExportSettings;

public final class PdfSizeConfirmListener implements DialogInterface.OnClickListener {
   public final CreatePdfDialogs.Builder builder;
   public final Context context;
   public final SizeInputDialog dialog;

   public PdfSizeConfirmListener(SizeInputDialog dialog, CreatePdfDialogs.Builder builder, Context context) {
      super();
      this.dialog = dialog;
      this.builder = builder;
      this.context = context;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int which) {
      Context context = this.context;
      SizeInputDialog dialog = this.dialog;
      CreatePdfDialogs.Builder builder = this.builder;
      // Empty or non-numeric text makes parseFloat throw. The catch turns that into the same toast
      // as the range failure.
      try {
         float width = Float.parseFloat(dialog.pdfSizeForm.widthInput.getText().toString());
         float height = Float.parseFloat(dialog.pdfSizeForm.heightInput.getText().toString());
         // The bounds are inclusive, so 20 and 200 pass while 19.9 or 200.5 fail. The text "NaN"
         // parses and passes, because every comparison with NaN is false.
         if(!(width < 20f) && !(width > 200f) && !(height < 20f) && !(height > 200f)) {
            PdfSettingActivity activity = builder.this$0.activity;
            PdfExportSettings settings = activity.settings;
            // autoRotate is turned on and the two values are stored in marginLeft and marginTop
            // before applySettings runs, so it sees them.
            settings.autoRotate = true;
            settings.marginLeft = width;
            settings.marginTop = height;
            activity.applySettings();
            return;
         }

         ToastUtil.makeTextToast(context, 0, context.getString(R.string.lv)).show();
      }
      catch(Throwable e) {
         ToastUtil.makeTextToast(context, 0, context.getString(R.string.lv)).show();
      }
   }
}
