/*
 * A bottom sheet menu for the PDF reader. Each click is routed by view id to an action on the
 * ReadPdfActivity reached through pdfActions and on its current MyFile. The actions toggle
 * orientation or the panel, open an edit screen, or add or remove a password. The edit screens get
 * the file id and the viewer's current x and y offsets, and each is started with its own request
 * code. pdfActions must be set before a click and setContentView before show, since both are read
 * without null checks. Every click ends by dismissing the sheet.
 */
package app.dialog;

import dramerex.yj_2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.binding2.ReadPdfBinding;
import app.data.entity.MyFile;
import app.home.ActivityUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.util.text.StringDecoder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.PdfPasswordCallback;
import com.nornezo.lorvetix.activity.ReadPdfActivity;
import com.nornezo.lorvetix.activity.ReadPdfHolder;
import com.nornezo.lorvetix.activity.ReadPdfRenameListener;
import com.nornezo.lorvetix.activity.ReadPdfSuccessObserver;
import com.nornezo.lorvetix.activity.pdf.edit.EditAddTextActivity;
import com.nornezo.lorvetix.activity.pdf.edit.EditDrawActivity;
import com.nornezo.lorvetix.activity.pdf.edit.EditPagesActivity;
import com.nornezo.lorvetix.activity.pdf.edit.EditSignsActivity;
import com.nornezo.lorvetix.activity.pdf.edit.EditStickersActivity;
import com.nornezo.lorvetix.activity.pdf.edit.EditWatermarkActivity;
import com.nornezo.lorvetix.layer.data.core.FileRepository;
import com.nornezo.lib.util.DialogUtils;

public final class ReadPdfMenuSheet extends BottomSheetDialog implements View.OnClickListener {
   public ReadPdfBinding binding;
   public BottomSheetBehavior behavior;
   /**
    * Provides the reader activity and is read on every click, so it must be assigned before the
    * sheet is shown.
    */
   public ReadPdfHolder pdfActions;

   public ReadPdfMenuSheet(Context context) {
      super(context);
   }

   @Override
   public final BottomSheetBehavior getBehavior() {
      return this.behavior;
   }

   @Override
   public void onClick(View view) {
      ReadPdfHolder holder = this.pdfActions;
      int id = view.getId();
      ReadPdfActivity activity = holder.activity;
      MyFile file = activity.myFile;
      // With no file loaded, every action is skipped and the sheet only closes.
      if(file != null) {
         if(id == R.id.a0a) {
            // 0 is landscape and 1 is portrait. Landscape switches to portrait, and any other
            // requested value, including unspecified (-1), switches to landscape.
            int orientation = activity.getRequestedOrientation() == 0 ? 1 : 0;
            activity.setRequestedOrientation(orientation);
         }
         else if(id == R.id.zv) {
            yj_2.c(activity, "", file.path);
         }
         else if(id == R.id.a0d) {
            activity.showMoreOptions();
         }
         else if(id == R.id.a00) {
            // 0 is VISIBLE and 8 is GONE. A visible panel is hidden, and a gone or invisible panel
            // is shown.
            int visibility = activity.binding.panel.getVisibility() == 0 ? 8 : 0;
            activity.binding.panel.setVisibility(visibility);
         }
         else if(id == R.id.a0b) {
            Intent intent = new Intent(activity, EditPagesActivity.class);
            intent.putExtra(StringDecoder.xor(new byte[] {  }, new byte[] {  }), file.id);
            // Page editing is started with startActivityForResult directly, unlike the other edit
            // screens, and its result returns under code 11111.
            activity.startActivityForResult(intent, 11111);
         }
         else if(id == R.id.zc) {
            Intent intent = new Intent(activity, EditAddTextActivity.class);
            intent.putExtra(StringDecoder.xor(new byte[] {  }, new byte[] {  }), file.id);
            intent.putExtra(StringDecoder.xor(new byte[] {  }, new byte[] {  }), activity.binding.pdfView.getCurrentXOffset());
            intent.putExtra(StringDecoder.xor(new byte[] {  }, new byte[] {  }), activity.binding.pdfView.getCurrentYOffset());
            // Each edit screen has its own request code (33333 here), so the activity's result
            // handling can tell which editor returned.
            ActivityUtils.startActivityOnUi(activity, intent, 33333);
         }
         else if(id == R.id.zs) {
            Intent intent = new Intent(activity, EditDrawActivity.class);
            intent.putExtra(StringDecoder.xor(new byte[] {  }, new byte[] {  }), file.id);
            intent.putExtra(StringDecoder.xor(new byte[] {  }, new byte[] {  }), activity.binding.pdfView.getCurrentXOffset());
            intent.putExtra(StringDecoder.xor(new byte[] {  }, new byte[] {  }), activity.binding.pdfView.getCurrentYOffset());
            ActivityUtils.startActivityOnUi(activity, intent, 44444);
         }
         else if(id == R.id.a0o) {
            Intent intent = new Intent(activity, EditStickersActivity.class);
            intent.putExtra(StringDecoder.xor(new byte[] {  }, new byte[] {  }), file.id);
            intent.putExtra(StringDecoder.xor(new byte[] {  }, new byte[] {  }), activity.binding.pdfView.getCurrentXOffset());
            intent.putExtra(StringDecoder.xor(new byte[] {  }, new byte[] {  }), activity.binding.pdfView.getCurrentYOffset());
            ActivityUtils.startActivityOnUi(activity, intent, 66666);
         }
         else if(id == R.id.a11) {
            Intent intent = new Intent(activity, EditWatermarkActivity.class);
            intent.putExtra(StringDecoder.xor(new byte[] {  }, new byte[] {  }), file.id);
            intent.putExtra(StringDecoder.xor(new byte[] {  }, new byte[] {  }), activity.binding.pdfView.getCurrentXOffset());
            intent.putExtra(StringDecoder.xor(new byte[] {  }, new byte[] {  }), activity.binding.pdfView.getCurrentYOffset());
            ActivityUtils.startActivityOnUi(activity, intent, 55555);
         }
         else if(id == R.id.zb) {
            Intent intent = new Intent(activity, EditSignsActivity.class);
            intent.putExtra(StringDecoder.xor(new byte[] {  }, new byte[] {  }), file.id);
            intent.putExtra(StringDecoder.xor(new byte[] {  }, new byte[] {  }), activity.binding.pdfView.getCurrentXOffset());
            intent.putExtra(StringDecoder.xor(new byte[] {  }, new byte[] {  }), activity.binding.pdfView.getCurrentYOffset());
            ActivityUtils.startActivityOnUi(activity, intent, 22222);
         }
         else if(id == R.id.a0c) {
            // A protected file gets the remove-password dialog, answered by PdfPasswordCallback.
            // Otherwise the add-password dialog uses the activity's own listener.
            if(file.hasPassword()) {
               DialogUtils.showRemovePasswordDialog(activity, activity.getString(R.string.ld), activity.getString(android.R.string.ok), activity.getString(android.R.string.cancel), new PdfPasswordCallback(holder));
            }
            else {
               DialogUtils.showAddPasswordDialog(activity, activity.getString(R.string.le), activity.getString(android.R.string.ok), activity.getString(android.R.string.cancel), activity.passwordListener());
            }
         }
         else if(id == R.id.zi) {
            // Runs the activity's startup task first and then sets the password to null. The
            // result is observed on the main thread by ReadPdfSuccessObserver.
            activity.runStartupTask();
            FileRepository repository = FileRepository.getInstance();
            repository.setPassword(activity.myFile, null).observeOn(AndroidSchedulers.mainThread()).subscribe(new ReadPdfSuccessObserver(activity));
         }
      }

      // Reached after every branch, including unknown ids and a missing file, so each tap closes
      // the menu.
      this.dismiss();
   }

   @Override
   public final void setContentView(View view) {
      super.setContentView(view);
      // super.setContentView must run first, so that the view has the parent whose behavior is
      // looked up here.
      BottomSheetBehavior behavior = BottomSheetBehavior.from(((View)view.getParent()));
      this.behavior = behavior;
      // With collapsing skipped, dragging down hides the sheet instead of leaving it at the peek
      // height.
      behavior.setSkipCollapsed(true);
   }

   @Override
   public final void show() {
      super.show();
      // 3 is BottomSheetBehavior.STATE_EXPANDED, so the menu opens at full height. This throws if
      // setContentView never ran.
      this.behavior.setState(3);
   }
}
