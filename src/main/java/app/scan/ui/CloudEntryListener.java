/*
 * Click callback for a SuperTextView entry in SettingsFragment that starts CloudActivity from the
 * fragment, using the fragment's activity as the intent context.
 */
package app.scan.ui;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.allen.library.SuperTextView;
import com.nornezo.lorvetix.activity.CloudActivity;

public final class CloudEntryListener implements SuperTextView.e_2 {

    public final SettingsFragment host;

    public CloudEntryListener(SettingsFragment host) {
        this.host = host;
    }


    /**
     * Expects the fragment to be attached, since the intent context comes from getActivity().
     */
    @Override
    public final void a() {
        SettingsFragment fragment = host;
        FragmentActivity activity = fragment.getActivity();
        Intent intent = new Intent(activity, CloudActivity.class);
        fragment.startActivity(intent);
    }
}
