/*
 * Callback that takes a Uri, adds it to the owning activity's selected list using the application
 * context, and returns Unit.
 */
package com.nornezo.lorvetix.imageselector;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddUriFunction implements Function1<Uri, Unit> {
    public final SelectAllImagesActivity activity;

    public AddUriFunction(SelectAllImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Uri object) {
        this.activity.selectedList.add(this.activity.getApplicationContext(), object);
        return Unit.INSTANCE;
    }
}
