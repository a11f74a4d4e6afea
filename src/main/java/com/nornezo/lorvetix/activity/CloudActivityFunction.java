package com.nornezo.lorvetix.activity;

import com.inmobi.media.ph0;

import cloud.CloudFile;
import app.rename.ScanSyncUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.xmlpull.v1.XmlPullParser;

public final class CloudActivityFunction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public CloudActivityFunction(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }
    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            default:
                return ph0.c((XmlPullParser) obj2, (ph0) obj);
            case 0:
                CloudActivity activity = (CloudActivity) obj2;
                CloudFile cloudFile = (CloudFile) obj;
                int i2 = CloudActivity.INITIAL_STATE;
                ScanSyncUtils.cleanupItem(activity, cloudFile);
                activity.runOnUiThread(new androidx.media3.exoplayer.video.spherical.c_2(activity, cloudFile, 1));
                return Unit.INSTANCE;
        }
    }
}
