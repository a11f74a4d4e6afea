/*
 * Observer for an OCR request made from ScanActivity. A result whose JSON object has no members is
 * handled like a failure: progress is dismissed and the same one-button dialog as in onError is
 * shown. A non-empty result is passed, together with the activity, to a job started through
 * MiscUtil.executeAsync.
 */
package com.nornezo.lorvetix.activity;

import com.nornezo.lorvetix.R;
import com.nornezo.lib.net.GoogleOcrResult;
import com.nornezo.lib.util.DialogUtils;
import com.nornezo.lib.util.MiscUtil;
import com.google.gson.JsonObject;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class OcrResultObserver implements Observer<Object>
{
    public final ScanActivity activity;

    public OcrResultObserver(ScanActivity scanActivity)
    {
        activity = scanActivity;
    }

    @Override
    public final void onNext(Object object)
    {
        GoogleOcrResult result = (GoogleOcrResult)object;
        // errorCode holds the number of members in the JSON result, and the cast assumes getResult
        // returns a JsonObject.
        int errorCode = ((JsonObject)result.getResult()).size();
        final ScanActivity scanActivity = activity;
        if (errorCode == 0)
        {
            scanActivity.dismissProgress();
            // Only an OK button appears, because the negative label is null.
            DialogUtils.showConfirmDialog(scanActivity, scanActivity.getString(R.string.a20), scanActivity.getString(R.string.ts), scanActivity.getString(android.R.string.ok), null, new androidx.camera.camera2.internal.o4_2(this, 3), null);
            return;
        }
        MiscUtil.executeAsync(new androidx.media3.exoplayer.audio.i_2(scanActivity, result, 4));
    }

    @Override
    public final void onSubscribe(Disposable obj0)
    {
    }

    @Override
    public final void onComplete()
    {
    }

    @Override
    public final void onError(Throwable e)
    {
        final ScanActivity scanActivity = activity;
        scanActivity.dismissProgress();
        DialogUtils.showConfirmDialog(scanActivity, scanActivity.getString(R.string.a20), scanActivity.getString(R.string.ts), scanActivity.getString(android.R.string.ok), null, new com.google.firebase.messaging.q_2(this, 2), null);
    }
}
