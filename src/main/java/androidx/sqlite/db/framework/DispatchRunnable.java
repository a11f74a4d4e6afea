/*
 * Groups several no-argument callbacks in one Function0, with the constructor's index picking the
 * branch that invoke runs on the stored target after casting it to that branch's type. Most
 * branches return a static helper's result for the target. One branch loads the cloud activity's
 * current folder, starts a background task and posts the files to the UI thread, then returns
 * Unit. The default binds a list source to its own owner, and every index outside 0 to 5 takes it.
 */
package androidx.sqlite.db.framework;

import com.applovin.impl.gb_2;
import com.applovin.impl.md;
import com.inmobi.media.jx_2;
import com.inmobi.media.wt_2;
import com.nornezo.lorvetix.activity.CloudActivity;
import com.nornezo.lib.util.MiscUtil;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;
import com.unity3d.services.core.di.UnityAdsModule;

import app.cloud.signin.CloudFileCache;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import listing.ListSource;

import support.SourceBinder;

public final class DispatchRunnable implements Function0 {

    public final int index;

    public final Object target;

    public DispatchRunnable(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int index = this.index;
        Object target = this.target;
        switch (index) {
            case 0:
                return FrameworkSQLiteOpenHelper.a((FrameworkSQLiteOpenHelper) target);
            case 1:
                CloudActivity cloudActivity = (CloudActivity) target;
                // The load runs on the thread that calls invoke, before the background task and
                // the UI post below are queued.
                ArrayList files = CloudFileCache.getCurrentTask().loadFiles(cloudActivity, cloudActivity.getCurrentFolder());
                MiscUtil.executeAsync(new gb_2(cloudActivity, 1));
                cloudActivity.runOnUiThread(new md(files, cloudActivity, 1));
                return Unit.INSTANCE;
            case 2:
                return ServiceProvider.O1((UnityAdsModule) target);
            case 3:
                return ServiceProvider.g1((ServicesRegistry) target);
            case 4:
                return jx_2.g((jx_2) target);
            case 5:
                return wt_2.a((wt_2) target);
            default:
                ListSource source = (ListSource) target;
                return SourceBinder.bind(source, source.owner);
        }
    }
}
