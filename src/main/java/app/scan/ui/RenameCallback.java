/*
 * Receives the text typed into a rename dialog for one MyFile and asks FileRepository to rename
 * it, handling the result on the Android main thread. On success it hides the activity's loading
 * state, publishes a MyFileUpdatedEvent with the returned file, shows the yv success message and
 * refreshes the row at the stored position. On failure it hides loading and shows the x_ error.
 */
package app.scan.ui;

import dramerex.oy1;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.BaseActivity;
import com.nornezo.lorvetix.layer.data.core.FileRepository;
import com.nornezo.lib.util.DialogUtils;

import app.data.entity.MyFile;
import com.afollestad.materialdialogs.MaterialDialog;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import toast.ToastUtil;
import events.MyFileUpdatedEvent;

import org.greenrobot.eventbus.EventBus;

public final class RenameCallback implements DialogUtils.InputCallback {
   public final BaseActivity activity;
   /**
    * Holds the MyFileFragment; that fragment's own adapter field is the list adapter refreshed
    * after a rename, hence adapter.adapter below.
    */
   public final MyFileFragment adapter;
   public final MyFile item;
   public final int position;

   public RenameCallback(MyFileFragment fragment, BaseActivity activity, MyFile item, int position) {
      this.adapter = fragment;
      this.activity = activity;
      this.item = item;
      this.position = position;
   }

   /**
    * Cancelling the dialog does nothing: no rename is requested and the activity is not touched.
    */
   @Override
   public final void onCancel(MaterialDialog dialog) {
   }

   @Override
   public final void onInput(MaterialDialog dialog, String text) {
      // Runs before the rename is requested, ahead of the hideLoading in either callback.
      this.activity.runStartupTask();
      // The text is passed as typed, with no check here; observeOn makes both callbacks run on the
      // main thread, where they touch views and toasts.
      FileRepository.getInstance().rename(this.item, text).observeOn(AndroidSchedulers.mainThread()).subscribe(new oy1() {
         @Override
         public final void c(Object o) {
            MyFile myFile = (MyFile) o;
            RenameCallback callback = RenameCallback.this;
            callback.activity.hideLoading();
            EventBus.getDefault().post(new MyFileUpdatedEvent(myFile));
            ToastUtil.showSuccess(callback.activity, R.string.yv).show();
            callback.adapter.adapter.notifyItemChanged(callback.position);
         }

         @Override
         public final void onError(Throwable e) {
            RenameCallback callback = RenameCallback.this;
            callback.activity.hideLoading();
            ToastUtil.showError(callback.activity, R.string.x_).show();
         }
      });
   }
}
