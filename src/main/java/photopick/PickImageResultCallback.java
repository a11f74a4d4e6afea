package photopick;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.nornezo.lorvetix.photoselector.SelectPhotoActivity;

import kotlin.jvm.functions.Function1;

public final class PickImageResultCallback implements ActivityResultCallback {
  public final SelectPhotoActivity activity;
  
  public PickImageResultCallback(SelectPhotoActivity paramSelectPhotoActivity) {
    this.activity = paramSelectPhotoActivity;
  }
  
  @Override
  public final void onActivityResult(Object paramObject) {
    SelectPhotoActivity.Companion companion;
    Uri uri = (Uri)paramObject;
    SelectPhotoActivity selectPhotoActivity = this.activity;
    companion = SelectPhotoActivity.Companion;
    if (uri != null) {
      Function1 function1 = selectPhotoActivity.getPickMediaLauncher().callback;
      if (function1 != null)
        function1.invoke(uri); 
    } 
  }
}
