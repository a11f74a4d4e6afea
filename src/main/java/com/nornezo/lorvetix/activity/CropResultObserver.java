package com.nornezo.lorvetix.activity;

import android.content.Intent;

import com.nornezo.lib.net.GoogleOcrResult;

import app.util.text.StringDecoder;

public final class CropResultObserver implements io.reactivex.rxjava3.functions.Consumer, er.f {
    public final Object target;

    public CropResultObserver(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object value) throws Throwable {
        Boolean success = (Boolean) value;
        CropActivity a = (CropActivity) target;
        a.hideProgress();
        Intent intent = new Intent();
        intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), a.cropResult);
        a.setResult(-1, intent);
        a.finish();
    }

    @Override
    public void c(Object value) {
        GoogleOcrResult result = (GoogleOcrResult) value;
        ((mr.d_2.a_2) this.target).h(result);
    }

    @Override
    public void e(fr.b_2 disposable) {

    }

    @Override
    public void onComplete() {
        ((mr.d_2.a_2) this.target).f();
    }

    @Override
    public void onError(Throwable error) {
        ((mr.d_2.a_2) this.target).g(error);
    }
}
