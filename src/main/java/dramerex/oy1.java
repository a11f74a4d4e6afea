package dramerex;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

/** The app's base result observer (R8 placed it in this package): each value, of an Observable or a Single, goes to c. */
public abstract class oy1 implements Observer<Object>, SingleObserver<Object> {
    public abstract void c(Object value);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object value) {
        c(value);
    }

    @Override
    public void onSuccess(Object value) {
        c(value);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
