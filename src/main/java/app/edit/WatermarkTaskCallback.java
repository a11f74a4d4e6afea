/*
 * Callback that wraps a single target object and serves three separate interfaces. As a
 * ValueObserver it treats the target as EditWatermarkActivity. A value dismisses the loading
 * indicator, returns the viewer's X and Y offsets as an OK result, shows a success toast and
 * finishes the activity. An error dismisses the loading indicator and shows an error toast. As a
 * Continuation it turns a Bundle from a task into a string or an IOException, and get returns the
 * wrapped target.
 */
package app.edit;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.pdf.edit.EditWatermarkActivity;
import app.util.text.StringDecoder;
import disposables.Disposable;
import holder.ObjectHolder;
import rx.ValueObserver;
import toast.ToastUtil;

import java.io.IOException;

public final class WatermarkTaskCallback implements ValueObserver, Continuation, ObjectHolder {
    public final Object target;

    public WatermarkTaskCallback(Object obj) {
        this.target = obj;
    }

    @Override // holder.ObjectHolder
    public Object get() {
        return this.target;
    }

    @Override // rx.ValueObserver
    public void onNext(Object obj) {
        Boolean bool = (Boolean) obj;
        EditWatermarkActivity editWatermarkActivity = (EditWatermarkActivity) this.target;
        editWatermarkActivity.dismissLoading();
        Intent intent = new Intent();
        // Both offsets are the viewer's current float scroll positions, stored under keys decoded
        // at runtime.
        intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), editWatermarkActivity.pdfView.getCurrentXOffset());
        intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), editWatermarkActivity.pdfView.getCurrentYOffset());
        // -1 is the value of Activity.RESULT_OK.
        editWatermarkActivity.setResult(-1, intent);
        Typeface typeface = ToastUtil.typeface;
        ToastUtil.makeSuccess(editWatermarkActivity, 0, editWatermarkActivity.getString(R.string.xd)).show();
        editWatermarkActivity.finish();
    }

    @Override // rx.ValueObserver
    public void onSubscribe(Disposable disposable) {
    }

    @Override // rx.ValueObserver
    public void onComplete() {
    }

    @Override // rx.ValueObserver
    public void onError(Throwable th) {
        // Unlike onNext, the error path sets no result and leaves the activity open.
        th.printStackTrace();
        EditWatermarkActivity editWatermarkActivity = (EditWatermarkActivity) this.target;
        editWatermarkActivity.dismissLoading();
        ToastUtil.makeError(editWatermarkActivity.getApplicationContext(), 0, editWatermarkActivity.getString(R.string.x_)).show();
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) throws IOException {
        // getResult rethrows an IOException failure of the task directly, and other failures
        // arrive wrapped in a RuntimeExecutionException. A null bundle becomes
        // SERVICE_NOT_AVAILABLE.
        Bundle bundle = (Bundle) task.getResult(IOException.class);
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        // Keys are checked in order: registration_id, then unregistered, then error. The first
        // non-null value of the first two is returned.
        String string = bundle.getString("registration_id");
        if (string != null) {
            return string;
        }
        String string2 = bundle.getString("unregistered");
        if (string2 != null) {
            return string2;
        }
        String string3 = bundle.getString("error");
        // An empty error string maps to INSTANCE_ID_RESET. Any other error string becomes the
        // message, so an error of "TIMEOUT" throws IOException("TIMEOUT").
        if ("".equals(string3)) {
            throw new IOException("INSTANCE_ID_RESET");
        }
        if (string3 != null) {
            throw new IOException(string3);
        }
        int length = String.valueOf(bundle).length();
        new StringBuilder(length + 21);
        new Throwable();
        // A bundle with none of the three keys ends as SERVICE_NOT_AVAILABLE, the same as a null
        // bundle.
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }
}
