/*
 * Checks the text typed into a password dialog against the file's stored password and reports the
 * result to the RxJava emitter that ConfirmTask passes in. A match emits the file and completes
 * the stream. A mismatch shows a toast and signals an error. Cancelling the dialog signals an
 * error too, so every path ends the stream.
 */
package app.home;

import app.data.entity.MyFile;
import app.util.text.StringDecoder;
import com.nornezo.lorvetix.R;
import com.nornezo.lib.util.DialogUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import io.reactivex.rxjava3.core.ObservableEmitter;
import toast.ToastUtil;

public final class AuthConfirmListener implements DialogUtils.InputCallback {
    public final ConfirmTask owner;
    public final ObservableEmitter<MyFile> callback;

    public AuthConfirmListener(ConfirmTask owner, ObservableEmitter<MyFile> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override // DialogUtils.InputCallback
    public final void onInput(MaterialDialog h, String input) {
        ConfirmTask task = this.owner;
        MyFile item = task.item;
        // The comparison is exact and case-sensitive, and a null input would throw here.
        if (!input.equals(item.password)) {
            ToastUtil.makeText(task.activity, R.string.i1).show();
            this.callback.onError(new Exception(StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }
        this.callback.onNext(item);
        this.callback.onComplete();
    }

    @Override // DialogUtils.InputCallback
    public final void onCancel(MaterialDialog h) {
        // Cancelling counts as a failure, so the subscriber never gets the file without the
        // password.
        this.callback.onError(new Exception(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
}
