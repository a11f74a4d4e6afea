/*
 * Starts PatternLockActivity for a result with two extras whose keys come from
 * StringDecoder.xorDecode, one set to the int 1 and one to a string.
 */
package app.scan.ui;

import android.content.Intent;

import com.allen.library.SuperTextView;
import com.nornezo.lorvetix.lock.PatternLockActivity;

import app.util.text.StringDecoder;

public final class PatternLockClickListener implements SuperTextView.d_2 {
    public final SettingsFragment fragment;

    public PatternLockClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        Intent intent = new Intent(fragment.getActivity(), PatternLockActivity.class);
        intent.putExtra(StringDecoder.xorDecode(new byte[]{},
                new byte[]{}), 1);
        intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), "");
        // Request code 102 lets the fragment's onActivityResult tell this pattern result apart
        // from the pin flow, which uses 104.
        fragment.startActivityForResult(intent, 102);
    }
}
