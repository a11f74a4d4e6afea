/*
 * Receives the Uri from an activity result. A non-null Uri is forwarded to the callback held by
 * the activity's pick-media launcher, if one is set, and a null Uri is dropped.
 */
package photopick;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.nornezo.lorvetix.photoselector.SelectPhotoActivity;

import kotlin.jvm.functions.Function1;

public final class PickImageResultCallback implements ActivityResultCallback<Uri> {
  public final SelectPhotoActivity activity;
  
  public PickImageResultCallback(SelectPhotoActivity paramSelectPhotoActivity) {
    this.activity = paramSelectPhotoActivity;
  }
  
  @Override
  public final void onActivityResult(Uri paramObject) {
    SelectPhotoActivity.Companion companion;
    Uri uri = (Uri)paramObject;
    SelectPhotoActivity selectPhotoActivity = this.activity;
    companion = SelectPhotoActivity.Companion;
    if (uri != null) {
      // The callback is fetched when the result arrives, so whichever function the launcher holds
      // at that moment receives the Uri.
      Function1 function1 = selectPhotoActivity.getPickMediaLauncher().getCallback();
      if (function1 != null)
        function1.invoke(uri); 
    } 
  }
}
