/*
 * Defers one of several calls until run, keeping both arguments untyped and casting them to what
 * the chosen branch needs; pairing a kind with objects of other types throws ClassCastException
 * only when run.
 */
package ads.tasks;

import android.net.Uri;
import android.webkit.WebView;
import android.widget.ImageView;

import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.appsflyer.internal.AFe1fSDK;
import com.appsflyer.sdk_base.referrer.Referrer;
import com.nornezo.lorvetix.activity.CloudActivity;
import com.nornezo.lorvetix.activity.CloudActivityTask;
import com.nornezo.lorvetix.activity.CloudTaskRunnable2;
import com.vungle.ads.internal.ui.x_2;

import cloud.CloudFile;

// Runs one of four bundled actions, chosen by the kind.
public final class ActionRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public ActionRunnable(Object a, Object b, int i) {
        this.kind = i;
        this.first = a;
        this.second = b;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                x_2.a((x_2) first, (WebView) second);
                return;
            case 1:
                // The arguments go in reversed order here, so for kind 1 the constructor's first
                // object must be the ImageView and the second the Uri.
                ImageViewUtils.c((Uri) second, (ImageView) first);
                return;
            case 2:
                AFe1fSDK.b((Referrer) first, (AFe1fSDK) second);
                return;
            default:
                // Any kind other than 0, 1 or 2 lands here, negative values included;
                // runOnUiThread runs the second step at once when already on the UI thread,
                // otherwise posts it.
                CloudActivity cloudActivity = (CloudActivity) first;
                CloudFile file = (CloudFile) second;
                cloudActivity.runTask(new CloudActivityTask(cloudActivity, file));
                cloudActivity.runOnUiThread(new CloudTaskRunnable2(cloudActivity, file));
                return;
        }
    }
}
