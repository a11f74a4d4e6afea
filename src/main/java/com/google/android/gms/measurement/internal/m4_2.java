package com.google.android.gms.measurement.internal;

import app.scan.ui.OcrResultFragment;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/** Merged observer (target): the OCR panel's key-values are saved (MultiActionClickListener 2): editing ends. */
public final class m4_2 implements Observer<Boolean> {
    public final Object target;

    public m4_2(Object target) {
        this.target = target;
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onNext(Boolean saved) {
        OcrResultFragment fragment = (OcrResultFragment) target;
        fragment.useAltIcon = false;
        fragment.updateIcon(fragment.binding.topBar.editIcon);
        fragment.keyValueAdapter.setEditable(false);
        fragment.keyValueAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public final void onComplete() {
    }
}
