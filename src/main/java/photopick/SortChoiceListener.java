/*
 * Handles a click in the sort dialog: it stores the item index as the activity's sortMode, runs a
 * new SortPhotosTask with it, and dismisses the dialog. In that task, indexes 0, 1 and 2 select
 * sorting by name, modified time and created time.
 */
package photopick;

import android.content.DialogInterface;

import com.nornezo.lorvetix.photoselector.GridPhotoPickerActivity;

public final class SortChoiceListener implements DialogInterface.OnClickListener {
  public final GridPhotoPickerActivity activity;
  
  public SortChoiceListener(GridPhotoPickerActivity paramGridPhotoPickerActivity) {
    this.activity = paramGridPhotoPickerActivity;
  }
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    GridPhotoPickerActivity gridPhotoPickerActivity = this.activity;
    gridPhotoPickerActivity.sortMode = paramInt;
    (new SortPhotosTask(gridPhotoPickerActivity, paramInt)).execute(new String[0]);
    gridPhotoPickerActivity.sortDialog.dismiss();
  }
}
