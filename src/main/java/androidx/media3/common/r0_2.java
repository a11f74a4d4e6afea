package androidx.media3.common;

import app.scan.ui.SettingsFragment;

import com.allen.library.SuperTextView;
import com.nornezo.lib.util.MiscUtil;

/** The settings tab's privacy row: opens the privacy policy. */
public final class r0_2 implements SuperTextView.e_2 {
    public final SettingsFragment fragment;

    public r0_2(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        MiscUtil.openPrivacyPolicy(fragment.getActivity());
    }
}
