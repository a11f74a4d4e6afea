/*
 * Wraps a file's password check as an RxJava source. Each subscription runs the check again. A
 * file without a password is emitted and completed at once. A protected file opens an input dialog
 * titled with its name, and AuthConfirmListener ends the stream with the file or an error.
 */
package app.home;

import android.app.Activity;

import app.data.entity.MyFile;
import com.nornezo.lorvetix.R;
import com.nornezo.lib.util.DialogUtils;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class ConfirmTask implements ObservableOnSubscribe<MyFile> {
    public final MyFile item;
    public final Activity activity;

    public ConfirmTask(MyFile myFile, Activity activity) {
        this.item = myFile;
        this.activity = activity;
    }

    @Override // ObservableOnSubscribe
    public final void subscribe(ObservableEmitter<MyFile> emitter) throws Throwable {
        MyFile myFile = this.item;
        // Unprotected files skip the dialog entirely.
        if (!myFile.hasPassword()) {
            emitter.onNext(myFile);
            emitter.onComplete();
            return;
        }
        Activity act = this.activity;
        // R.string.li is used as a format string, with the file title as its only argument.
        DialogUtils.showInputDialog(act, String.format(act.getString(R.string.li), myFile.title), act.getString(android.R.string.ok), act.getString(android.R.string.cancel), new AuthConfirmListener(this, emitter));
    }
}
