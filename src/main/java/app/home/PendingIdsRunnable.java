/*
 * Same lock gate as PendingDialogRunnable, but it starts from file ids. Each Integer id is loaded
 * through FileRepository on the calling thread, kept in input order, and checked for locked == 1.
 * A locked file sends an e_2 wrapping the loaded files to callback.c; otherwise LockGuard.proceed
 * receives them directly.
 */
package app.home;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.k1_2;
import androidx.media3.common.l1_2;

import com.nornezo.lorvetix.layer.data.core.FileRepository;

import app.data.entity.MyFile;

import java.util.ArrayList;

public final class PendingIdsRunnable implements Runnable {
    public final Activity activity;
    public final l1_2 callback;
    public final k1_2 mediaCallback;
    public final ArrayList list;

    public PendingIdsRunnable(ArrayList arrayList, l1_2 callback, FragmentActivity fragmentActivity, k1_2 mediaCallback) {
        this.list = arrayList;
        this.callback = callback;
        this.activity = fragmentActivity;
        this.mediaCallback = mediaCallback;
    }

    @Override
    public final void run() {
        ArrayList<MyFile> arrayList = new ArrayList<>();
        boolean hasLocked = false;
        for (Object id : this.list) {
            // Elements must be Integer; the cast fails on anything else.
            int intValue = (Integer) id;
            MyFile myFile = FileRepository.getInstance().getById(intValue);
            // Example: ids [4, 9] with lock flags 0 and 1 load both files and take the unlock
            // branch.
            arrayList.add(myFile);
            if (myFile.locked == 1) {
                hasLocked = true;
            }
        }
        if (hasLocked) {
            androidx.fragment.app.e_2 item = new androidx.fragment.app.e_2(this.activity, arrayList, 1, this.mediaCallback);
            this.callback.c(item);
        } else {
            LockGuard.proceed(this.activity, arrayList, this.mediaCallback);
        }
    }
}
