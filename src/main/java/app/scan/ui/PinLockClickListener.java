/*
 * Starts PinLockActivity for a result with two extras whose keys come from
 * StringDecoder.xorDecode, one set to the int 1 and one to a string.
 */
package app.scan.ui;

import android.content.Intent;

import com.allen.library.SuperTextView;
import com.nornezo.lorvetix.lock.PinLockActivity;

import app.util.text.StringDecoder;

public final class PinLockClickListener implements SuperTextView.d_2 {
    public final SettingsFragment fragment;

    public PinLockClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        Intent intent = new Intent(fragment.getActivity(), PinLockActivity.class);
        intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}),
                1);
        intent.putExtra(StringDecoder.xorDecode(new byte[]{},
                new byte[]{}), "");
        // Request code 104 lets the fragment's onActivityResult tell this pin result apart from
        // the pattern flow, which uses 102.
        fragment.startActivityForResult(intent, 104);
    }
}
