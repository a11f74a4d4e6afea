/*
 * Sorts the activity's photoList in place on a background thread, showing the loading indicator
 * before and hiding it and refreshing the adapter afterwards. Mode 0 sorts by name, 1 by
 * modifiedTime newest first and 2 by createdTime newest first. Any other mode leaves the order
 * unchanged but still refreshes the adapter.
 */
package photopick;

import android.os.AsyncTask;

import com.nornezo.lorvetix.photoselector.GridPhotoPickerActivity;

import java.util.Collections;

public final class SortPhotosTask extends AsyncTask<String, Void, Void> {
  public final GridPhotoPickerActivity activity;
  
  public final int sortMode;
  
  public SortPhotosTask(GridPhotoPickerActivity paramGridPhotoPickerActivity, int paramInt) {
    super();
    this.activity = paramGridPhotoPickerActivity;
    this.sortMode = paramInt;
  }
  
  @Override
  public final Void doInBackground(String... paramVarArgs) {
    GridPhotoPickerActivity gridPhotoPickerActivity = this.activity;
    int i = this.sortMode;
    if (i == 0) {
      // Exceptions from the name sort are caught and discarded, so the task still reaches
      // onPostExecute.
      try {
        Collections.sort(gridPhotoPickerActivity.photoList, new NameComparator());
      } catch (Exception exception) {}
    } else if (i == 1) {
      Collections.sort(gridPhotoPickerActivity.photoList, new ModifiedTimeComparator());
    } else if (i == 2) {
      Collections.sort(gridPhotoPickerActivity.photoList, new CreatedTimeComparator());
    } 
    return null;
  }
  
  @Override
  public final void onPostExecute(Void paramVoid) {
    super.onPostExecute(paramVoid);
    GridPhotoPickerActivity gridPhotoPickerActivity = this.activity;
    gridPhotoPickerActivity.hideLoading();
    // Runs on the main thread after doInBackground returns, so the adapter redraws from the fully
    // sorted list.
    gridPhotoPickerActivity.adapter.notifyDataSetChanged();
  }
  
  @Override
  public final void onPreExecute() {
    this.activity.showLoading();
    super.onPreExecute();
  }
}
