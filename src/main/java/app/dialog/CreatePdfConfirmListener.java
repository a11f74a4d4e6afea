/*
 * Handles the confirm button of the PDF options dialog. It reads the title, both slider values and
 * the chosen color from the OptionsDialog and saves them to KV. It then updates the
 * CreatePdfActivity's export settings and refreshes its preview. An empty title stops all of this
 * and shows a toast instead.
 */
package app.dialog;

import android.content.DialogInterface;
import android.text.TextUtils;

import app.listeners.ActivityHolder;
import app.ui.ToastUtil;
import app.util.text.StringDecoder;

import com.itextpdf.text.BaseColor;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.pdf.create.CreatePdfActivity;
import com.nornezo.lorvetix.layer.data.KV;
import com.nornezo.lorvetix.layer.data.core.PdfExportSettings;

public final class CreatePdfConfirmListener implements DialogInterface.OnClickListener {
   public final ActivityHolder host;
   public final OptionsDialog state;

   public CreatePdfConfirmListener(OptionsDialog state, ActivityHolder host) {
      super();
      this.state = state;
      this.host = host;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int which) {
      OptionsDialog options = this.state;
      String text = options.binding.titleInput.getText().toString();
      // An empty title skips the saving and the settings and falls through to the toast below.
      if(!TextUtils.isEmpty(text)) {
         int pageCount = options.binding.pageCountSlider.getProgress();
         int scale = options.binding.scaleSlider.getProgress();
         // All four values are saved before the checkbox is read, so they persist even when the
         // export options are not applied.
         KV.putString(StringDecoder.xor(new byte[] {  }, new byte[] {  }), text);
         KV.putInt(StringDecoder.xor(new byte[] {  }, new byte[] {  }), options.mode);
         KV.putInt(StringDecoder.xor(new byte[] {  }, new byte[] {  }), pageCount);
         KV.putInt(StringDecoder.xor(new byte[] {  }, new byte[] {  }), scale);
         boolean checked = options.binding.checkBox.isChecked();
         int color = options.mode;
         CreatePdfActivity activity = this.host.activity;
         // The text check repeats the outer guard, so the checkbox decides this branch. When it is
         // unchecked, only compressed is cleared and the export options keep their earlier values.
         if(checked && !TextUtils.isEmpty(text)) {
            activity.settings.compressed = true;
            PdfExportSettings exportOptions = activity.exporter.options;
            exportOptions.fileName = text.trim();
            // mode holds the packed color int set through ColorPickListener, and here it becomes
            // an iText BaseColor.
            exportOptions.color = new BaseColor(color);
            exportOptions.pageCount = pageCount;
            exportOptions.scale = scale;
         }
         else {
            activity.settings.compressed = false;
         }

         // Runs after both branches, so the preview shows either the new options or the cleared
         // compressed flag.
         activity.refreshPreview();
         return;
      }

      ToastUtil.makeToast(R.string.hn, options.getContext(), 1).show();
   }
}
