/*
 * Takes a Pair whose second element is a file path. For a non-empty path it builds a PhotoItem of
 * kind FILE, named after the file and with the path as both of its last two arguments. It then
 * passes that item, with an oa_2 callback made from the host and 2, to the grid picker activity
 * reached through the host's activity.outer.
 */
package photopick;

import android.text.TextUtils;
import android.util.Pair;

import model.PhotoItem;

import com.applovin.impl.oa_2;
import com.nornezo.lorvetix.photoselector.GridPhotoPickerActivity;
import com.nornezo.lorvetix.photoselector.PhotoPickerHost;

import java.io.File;
import java.util.function.Consumer;

public final class GridPickConsumer implements Consumer {
  public final PhotoPickerHost activity;
  
  public GridPickConsumer(PhotoPickerHost paramPhotoPickerHost) {
    this.activity = paramPhotoPickerHost;
  }
  
  @Override
  public final void accept(Object paramObject) {
    Pair pair = (Pair)paramObject;
    // A null pair or a null or empty path is dropped with no callback; the pair's first element is
    // never read.
    if (pair != null && !TextUtils.isEmpty((CharSequence)pair.second)) {
      String str = (String)pair.second;
      if (!TextUtils.isEmpty(str)) {
        File file = new File(str);
        PhotoPickerHost photoPickerHost = this.activity;
        GridPhotoPickerActivity gridPhotoPickerActivity = photoPickerHost.activity.outer;
        PhotoItem photoItem = new PhotoItem(PhotoItem.SelectionKind.FILE, file.getName(), str, str);
        oa_2 callback = new oa_2(photoPickerHost, 2);
        gridPhotoPickerActivity.addPhoto(photoItem, callback);
      } 
    } 
  }
}
