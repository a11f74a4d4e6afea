/*
 * A bottom sheet of actions for one file in the file list. Each click is routed by view id to an
 * action on the ItemRef's file. Most actions are queued through MyFileFragment.processItemsAsync
 * with a task object that carries the ref, the file and often its list position. actions must be
 * set before any click, and setContentView must run before show, because both are read without
 * null checks. Every click, handled or not, ends by dismissing the sheet.
 */
package app.dialog;

import dramerex.xm0;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.camera.camera2.internal.e2_2;

import app.data.entity.FileType;
import app.data.entity.MyFile;
import app.home.PdfActions;
import app.home.RunOnCompleteObserver;
import app.scan.ui.BatchExportTask;
import app.scan.ui.CloudSyncTask;
import app.scan.ui.ConsumeItemConsumer;
import app.scan.ui.DeleteConfirmTask;
import app.scan.ui.ExportTask2;
import app.scan.ui.FileActionSheetBinding;
import app.scan.ui.ItemLoadTask;
import app.scan.ui.ItemRef;
import app.scan.ui.MyFileFragment;
import app.scan.ui.ShowConfirmDialogRunnable;
import app.util.text.StringDecoder;

import ads.tasks.ActionTask;
import ads.tasks.DelegatingRunnable;

import com.applovin.impl.fa_2;
import com.appsflyer.internal.f0_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.MainActivity;
import com.nornezo.lorvetix.activity.ManageMyFileActivity;
import com.nornezo.lorvetix.layer.data.core.FileRepository;
import com.nornezo.lorvetix.layer.data.core.MarkStateTask;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

import toast.ToastUtil;

public final class FileActionSheet extends BottomSheetDialog implements View.OnClickListener {
   public FileActionSheetBinding binding;
   /**
    * Assigned in setContentView and null until then, so show and getBehavior depend on content
    * having been set.
    */
   public BottomSheetBehavior behavior;
   /**
    * Supplies the fragment, file and list position that each action works on.
    */
   public ItemRef actions;

   public FileActionSheet(Context context) {
      super(context);
   }

   @Override
   public final BottomSheetBehavior getBehavior() {
      return behavior;
   }

   @Override
   public void onClick(View view) {
      ItemRef ref = actions;
      int id = view.getId();
      int position = ref.position;
      MyFileFragment fragment = ref.fragment;
      MyFile file = ref.item;
      // With no file, every branch is skipped and the sheet only closes.
      if(file != null) {
         FileType fileType = file.fileType;
         // Opens ManageMyFileActivity for this file inside the fragment's current folder. The
         // result returns to the fragment under request code 14444.
         if(id == R.id.ajc) {
            Intent intent = new Intent(fragment.getActivity(), ManageMyFileActivity.class);
            intent.putExtra(StringDecoder.xor(new byte[] {  }, new byte[] {  }), fragment.getCurrentFolderId());
            intent.putExtra(StringDecoder.xor(new byte[] {  }, new byte[] {  }), file.id);
            fragment.startActivityForResult(intent, 14444);
         }
         else if(id == R.id.zv) {
            // Folders are refused for this action with a short toast, and only files reach the
            // async task.
            if(fileType == FileType.FOLDER) {
               ToastUtil.makeToast(R.string.zd, fragment.getContext(), 0).show();
            }
            else {
               MyFileFragment.processItemsAsync(fragment, file, new DelegatingRunnable(ref, file, 2));
            }
         }
         else if(id == R.id.a0m) {
            // The same folder refusal as above applies to this action.
            if(fileType == FileType.FOLDER) {
               ToastUtil.makeToast(R.string.zd, fragment.getContext(), 0).show();
            }
            else {
               MyFileFragment.processItemsAsync(fragment, file, new androidx.room.q_2(ref, file, 1));
            }
         }
         else if(id == R.id.a0d) {
            MyFileFragment.processItemsAsync(fragment, file, new androidx.camera.core.l_2(ref, file, 1));
         }
         else if(id == R.id.a08) {
            MyFileFragment.processItemsAsync(fragment, file, new ActionTask(ref, file, 3));
         }
         else if(id == R.id.a0g) {
            MyFileFragment.processItemsAsync(fragment, file, new DeleteConfirmTask(ref, file, position));
         }
         else if(id == R.id.a07) {
            // The file is wrapped in a single-item list for the list-based tasks. A locked value
            // of exactly 1 selects CloudSyncTask, and any other value selects BatchExportTask.
            ArrayList files = new ArrayList<>();
            files.add(file);
            if(file.locked != 1) {
               MyFileFragment.processItemsAsync(fragment, file, new BatchExportTask(ref, files, position));
            }
            else {
               MyFileFragment.processItemsAsync(fragment, file, new CloudSyncTask(ref, files, position));
            }
         }
         else if(id == R.id.a0v) {
            // The fragment's activity must be a MainActivity, or this cast throws
            // ClassCastException.
            MainActivity activity = (MainActivity)fragment.getActivity();
            fa_2 onDone = new fa_2(ref, 3);
            FileRepository repository = FileRepository.getInstance();
            MarkStateTask task = new MarkStateTask(repository, file);
            // Unlike the other actions, this one runs MarkStateTask directly on the io scheduler.
            // Completion is observed on the main thread through RunOnCompleteObserver, which is
            // built around the fa_2 object.
            Observable.create(task).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RunOnCompleteObserver(onDone));
         }
         else if(id == R.id.a0f) {
            // Builds the same single-item list as the export branch above, but ExportTask2 also
            // receives the file itself and its position.
            ArrayList files = new ArrayList<>();
            files.add(file);
            MyFileFragment.processItemsAsync(fragment, file, new ExportTask2(ref, files, file, position));
         }
         else if(id == R.id.zu) {
            // PdfActions.launch receives the file id and two objects built around the ref. The
            // branches below that call it follow the same shape.
            PdfActions.launch(fragment.getActivity(), file.id, new androidx.credentials.playservices.g(ref), new e2_2(ref));
         }
         else if(id == R.id.a05) {
            PdfActions.launch(fragment.getActivity(), file.id, new androidx.media3.common.x_2(ref), new androidx.media3.common.y_2(ref));
         }
         else if(id == R.id.a0c) {
            MyFileFragment.processItemsAsync(fragment, file, new ShowConfirmDialogRunnable(ref, file, position));
         }
         else if(id == R.id.zi) {
            // TextUtils.isEmpty is true for null as well as for "", so a file with no password
            // gets a toast and only a protected file proceeds.
            if(TextUtils.isEmpty(file.password)) {
               ToastUtil.makeDefaultToast(fragment.getContext(), R.string.dz).show();
            }
            else {
               PdfActions.launch(fragment.getActivity(), file.id, new ConsumeItemConsumer(ref, position), new androidx.media3.exoplayer.offline.h(ref));
            }
         }
         else if(id == R.id.zb) {
            MyFileFragment.processItemsAsync(fragment, file, new f0_2(ref, file, 3));
         }
         else if(id == R.id.zt) {
            MyFileFragment.processItemsAsync(fragment, file, new androidx.camera.core.f0_2(ref, file, 3));
         }
         else if(id == R.id.a11) {
            MyFileFragment.processItemsAsync(fragment, file, new xm0(ref, file, 5));
         }
         else if(id == R.id.zj) {
            MyFileFragment.processItemsAsync(fragment, file, new ItemLoadTask(ref, file, position));
         }
      }

      // Reached after every branch, including unknown ids and a null file, so each tap closes the
      // sheet.
      this.dismiss();
   }

   @Override
   public final void setContentView(View view) {
      super.setContentView(view);
      // The behavior belongs to the parent that wraps the content, so super.setContentView must
      // run first to attach the view before the parent is looked up.
      BottomSheetBehavior behavior = BottomSheetBehavior.from(((View)view.getParent()));
      this.behavior = behavior;
      // With collapsing skipped, dragging the sheet down hides it instead of stopping at the peek
      // height.
      behavior.setSkipCollapsed(true);
   }

   @Override
   public final void show() {
      super.show();
      // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens at full height. This call
      // throws if setContentView never ran, because behavior would still be null.
      this.behavior.setState(3);
   }
}
