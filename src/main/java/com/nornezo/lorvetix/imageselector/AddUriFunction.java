package com.nornezo.lorvetix.imageselector;

import android.net.Uri;

import kotlin.jvm.functions.Function1;

public final class AddUriFunction implements Function1 {
    public final SelectAllImagesActivity activity;

    public AddUriFunction(SelectAllImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {
        this.activity.selectedList.add(this.activity.getApplicationContext(), (Uri) object);
        return null;
    }
}
