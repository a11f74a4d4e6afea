/*
 * Pushes each emitted list of recent signature files into the signature editor's list adapter.
 * Errors are only logged, and subscribe and complete do nothing.
 */
package app.edit;

import com.nornezo.lorvetix.activity.pdf.edit.EditSignsActivity;

import java.util.List;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

// The InstanceProvider face (providers.InstanceProvider, over ClearListConsumer's target) dropped: not in the tree.
public final class SignsListObserver implements Observer<Object> {
    /**
     * Held as Object and cast when used, so constructing with anything but an EditSignsActivity
     * fails only at the first onNext.
     */
    public final Object activity;

    public SignsListObserver(Object obj) {
        this.activity = obj;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable th) {
        th.printStackTrace();
    }

    @Override
    public void onNext(Object obj) {
        ((EditSignsActivity) this.activity).recentFileAdapter.setItems((List) obj);
    }

}
