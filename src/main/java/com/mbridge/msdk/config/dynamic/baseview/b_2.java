/*
 * Lets one View.OnClickListener class serve two screens: the constructor stores a target object
 * and an integer kind, and onClick switches on the kind and casts the target to the matching
 * activity type. Kind 1 starts or stops a phone search, and every other kind asks for permissions
 * on the photo selector screen.
 */
package com.mbridge.msdk.config.dynamic.baseview;

import android.view.View;

import app.home.PermissionHelper;

import com.nornezo.lorvetix.activity.search.SearchPhoneActivity;
import com.nornezo.lorvetix.photoselector.SelectPhotoActivity;

import photopick.ListItem;

/** Click listener that runs the action selected by {@link #a} on the object held in {@link #b}. */
public final class b_2 implements View.OnClickListener {
    /**
     * Any value other than 1 falls to the default branch, so b must then be a SelectPhotoActivity
     * or the cast throws ClassCastException.
     */
    public final int a;
    public final Object b;
    public b_2(Object target, int kind) { this.a = kind; this.b = target; }
    @Override public final void onClick(View view) {
        switch (a) {
            case 1: {
                SearchPhoneActivity activity1 = (SearchPhoneActivity) b;
                // A click while searching stops the search, and a click in any other state starts
                // one, so the same button toggles.
                if (activity1.state == SearchPhoneActivity.State.SEARCHING) {
                    activity1.setSearching(false);
                } else {
                    activity1.startSearch();
                }
                break;
            }
            default: {
                SelectPhotoActivity activity3 = (SelectPhotoActivity) b;
                SelectPhotoActivity.Companion companion = SelectPhotoActivity.Companion;
                PermissionHelper.requestPermissionsSafely(activity3, new ListItem(activity3));
                break;
            }
        }
    }
}
