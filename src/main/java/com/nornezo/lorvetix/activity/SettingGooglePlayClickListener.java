/*
 * Click callback for a settings row that calls SuperAd.o() and then MiscUtil.gotoGooglePlay with
 * the settings activity.
 */
package com.nornezo.lorvetix.activity;

import com.allen.library.SuperTextView;
import com.nornezo.lib.util.MiscUtil;
import com.soltanor.superad.SuperAd;

public final class SettingGooglePlayClickListener implements SuperTextView.e_2 {
    public final SettingActivity activity;
    public SettingGooglePlayClickListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public void a() {
        SuperAd.o();
        MiscUtil.gotoGooglePlay(activity);
    }
}
