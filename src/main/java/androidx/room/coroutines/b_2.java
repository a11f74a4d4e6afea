package androidx.room.coroutines;

import com.nornezo.lorvetix.activity.CloudActivity;

import app.rename.ScanSyncUtils;
import cloud.CloudFile;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A merged lambda; kind 1: a drive item's copies on the device are dropped, and CloudActivity's rows show it. */
public final class b_2 implements Function0<Unit> {
    public final Object target;
    public final Object item;
    public final int kind;

    public b_2(Object target, Object item, int kind) {
        this.target = target;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        CloudActivity activity = (CloudActivity) target;
        ScanSyncUtils.removeItem(activity, (CloudFile) item);
        activity.runOnUiThread(new com.mbridge.msdk.config.manager.d_2(activity, 1));
        return Unit.INSTANCE;
    }
}
