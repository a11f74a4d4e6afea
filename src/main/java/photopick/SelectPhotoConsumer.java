/*
 * Takes a Pair whose second element is a file path. For a non-empty path it makes a file Uri,
 * queries file info for it through FileSizeUtil, and adds a PhotoItem built with that Uri as both
 * arguments to the select-photo activity, along with a p0_2 callback made from the activity and 2.
 */
package photopick;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import app.photopicker.data.PhotoItem;

import app.home.FileSizeUtil;

import com.appsflyer.internal.p0_2;
import com.nornezo.lorvetix.photoselector.SelectPhotoActivity;

import java.io.File;
import java.util.function.Consumer;

public final class SelectPhotoConsumer implements Consumer {
  public final SelectPhotoActivity activity;
  
  public SelectPhotoConsumer(SelectPhotoActivity paramSelectPhotoActivity) {
    this.activity = paramSelectPhotoActivity;
  }
  
  @Override
  public final void accept(Object paramObject) {
    Pair pair = (Pair)paramObject;
    // A null pair or a null or empty path is dropped; the pair's first element is never read.
    if (pair != null && !TextUtils.isEmpty((CharSequence)pair.second)) {
      String str = (String)pair.second;
      if (!TextUtils.isEmpty(str)) {
        Uri uri = Uri.fromFile(new File(str));
        kotlin.Pair fileInfo = FileSizeUtil.queryFileInfo(this.activity.getApplicationContext(), uri);
        String str1 = (String)fileInfo.getFirst();
        this.activity.addPhoto(new PhotoItem(uri, uri), new p0_2(this.activity, 2));
      } 
    } 
  }
}
