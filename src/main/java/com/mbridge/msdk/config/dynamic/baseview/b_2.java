package com.mbridge.msdk.config.dynamic.baseview;

import android.view.View;

import app.home.PermissionHelper;

import app.util.text.StringDecoder;

import ad.engine.CollapseOverlay;

import com.nornezo.lorvetix.activity.search.SearchPhoneActivity;
import com.nornezo.lorvetix.photoselector.SelectPhotoActivity;

import photopick.ListItem;

/** Click listener that runs the action selected by {@link #a} on the object held in {@link #b}. */
public final class b_2 implements View.OnClickListener {
    public final int a;
    public final Object b;
    public b_2(Object target, int kind) { this.a = kind; this.b = target; }
    @Override public final void onClick(View view) {
        switch (a) {
            case 0: ComponentFrameLayout.a((ComponentFrameLayout) b, view); break;
            case 1: {
                SearchPhoneActivity activity1 = (SearchPhoneActivity) b;
                if (activity1.state == SearchPhoneActivity.State.SEARCHING) {
                    activity1.setSearching(false);
                } else {
                    activity1.startSearch();
                }
                break;
            }
            case 2: {
                CollapseOverlay activity2 = (CollapseOverlay) b;
                activity2.controller.dispatch(StringDecoder.xorDecode(new byte[]{},
                        new byte[]{}));
                activity2.update();
                break;
            }
            default: {
                SelectPhotoActivity activity3 = (SelectPhotoActivity) b;
                SelectPhotoActivity.Companion companion = SelectPhotoActivity.companion;
                PermissionHelper.requestPermissionsSafely(activity3, new ListItem(activity3));
                break;
            }
        }
    }
}
