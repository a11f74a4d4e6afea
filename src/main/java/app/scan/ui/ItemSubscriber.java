/*
 * Reacts to an updated MyFile for the file fragment. On success it publishes a MyFileUpdatedEvent,
 * shows the dz info message and refreshes the row at the stored position. On error it only shows
 * the x_ error message.
 */
package app.scan.ui;

import dramerex.oy1;

import com.nornezo.lorvetix.R;

import app.data.entity.MyFile;
import toast.ToastUtil;
import events.MyFileUpdatedEvent;

import org.greenrobot.eventbus.EventBus;

public final class ItemSubscriber extends oy1 {
   public final MyFileFragment fragment;
   public final int position;

   public ItemSubscriber(MyFileFragment mainFragment, int p) {
      this.fragment = mainFragment;
      this.position = p;
   }

   @Override
   public final void c(Object o) {
      MyFile myFile = (MyFile) o;
      EventBus.getDefault().post(new MyFileUpdatedEvent(myFile));

      MyFileFragment fragment = this.fragment;
      ToastUtil.showInfo(fragment.getContext(), R.string.dz).show();

      fragment.adapter.notifyItemChanged(position);
   }

   @Override
   public final void onError(Throwable e) {
      ToastUtil.showError(fragment.getContext(), R.string.x_).show();
   }
}
