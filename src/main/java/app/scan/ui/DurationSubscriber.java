/*
 * Handles the Long result of an operation on one MyFile in the file fragment, hiding the
 * activity's loading state on both outcomes. An error shows the x_ message. A value above zero
 * publishes a MyFileUpdatedEvent, reports the value as a formatted size and refreshes that file's
 * row.
 */
package app.scan.ui;

import dramerex.oy1;

import android.graphics.Typeface;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.BaseActivity;

import app.data.entity.MyFile;
import toast.ToastUtil;
import app.util.FileSize;
import events.MyFileUpdatedEvent;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public final class DurationSubscriber extends oy1 {
   public final MyFileFragment fragment;
   public final BaseActivity activity;
   public final MyFile item;
   public final int position;

   public DurationSubscriber(MyFileFragment fragment, BaseActivity activity, MyFile item, int position) {
      this.fragment = fragment;
      this.activity = activity;
      this.item = item;
      this.position = position;
   }

   @Override
   public final void onError(Throwable e) {
      this.activity.hideLoading();
      ToastUtil.showError(this.activity, R.string.x_).show();
   }

   @Override
   public final void c(Object it) {
      // The value is unboxed in the comparison, so a null result would throw NullPointerException
      // here.
      Long duration = (Long) it;
      BaseActivity activity = this.activity;
      activity.hideLoading();
      // Zero or less shows only the a47 message: no event is posted and no row is refreshed.
      if (duration <= 0L) {
         Typeface typeface = ToastUtil.typeface;
         ToastUtil.showToast(activity, 0, activity.getString(R.string.a47)).show();
      } else {
         EventBus.getDefault().post(new MyFileUpdatedEvent(this.item));
         // The a48 template is filled using Locale.ENGLISH with the text from FileSize.formatSize.
         ToastUtil.showToast(activity, 0, String.format(Locale.ENGLISH, this.fragment.getString(R.string.a48), FileSize.formatSize(duration.longValue()))).show();
         // The row index captured at construction is reused as is.
         this.fragment.adapter.notifyItemChanged(this.position);
      }
   }
}
