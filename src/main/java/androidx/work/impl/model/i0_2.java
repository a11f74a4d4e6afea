/*
 * Acts as a Function1 whose behavior depends on mode. Mode 0 hands the captured String and the
 * connection to WorkSpecDao_Impl.F. Any other mode treats the captured object as a
 * TakeDocPhotoActivity, shows a toast with one of its string resources and closes the activity.
 */
package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;

import com.nornezo.lorvetix.activity.TakeDocPhotoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import toast.ToastUtil;

public final class i0_2 implements Function1 {
    // Picks which of the bundled calls invoke() makes.
    public final int mode;
    public final Object object;

    public i0_2(Object object, int mode) {
        this.mode = mode;
        this.object = object;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return WorkSpecDao_Impl.F((String) this.object, (SQLiteConnection) obj);
            default:
                // This path ignores the callback's argument, and the captured object must be the
                // activity, or the cast throws.
                TakeDocPhotoActivity takeDocPhotoActivity = (TakeDocPhotoActivity) this.object;
                ToastUtil.makeToast(takeDocPhotoActivity.getApplicationContext(), 0, takeDocPhotoActivity.getString(com.nornezo.lorvetix.R.string.xd)).show();
                // finish() runs only after the toast has been built and shown. Unit is returned to
                // satisfy the Function1 contract.
                takeDocPhotoActivity.finish();
                return Unit.INSTANCE;
        }
    }
}
