/*
 * Opens ImageActivity for the first image in a list inside a folder. The intent passes the folder
 * id, that image's id and three fixed integer extras, and is started through
 * ActivityUtils.startActivityOnUi with -1.
 */
package app.scan.ui;

import android.content.Intent;

import com.nornezo.lorvetix.activity.ImageActivity;

import app.data.entity.Document2;
import app.data.entity.Image2;
import app.home.ActivityUtils;
import app.util.text.StringDecoder;

import java.util.List;

public final class OpenImageRunnable implements Runnable {
   public final MainFragment fragment;
   public final Document2 folder;
   public final List items;

   /**
    * The list comes first in the parameter order, unlike the field order, so callers pass items
    * before fragment and folder.
    */
   public OpenImageRunnable(List items, MainFragment fragment, Document2 folder) {
      this.fragment = fragment;
      this.folder = folder;
      this.items = items;
   }

   @Override
   public final void run() {
      MainFragment fragment = this.fragment;
      Intent intent = new Intent(fragment.getActivity(), ImageActivity.class);
      intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), this.folder.id);
      // Only element 0 is read; an empty list throws IndexOutOfBoundsException before the activity
      // starts.
      intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), ((Image2) this.items.get(0)).id);
      intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), 0);
      intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), 1);
      intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), 1);
      ActivityUtils.startActivityOnUi(fragment.getActivity(), intent, -1);
   }
}
