// Stand-in for andrognito's PinLockView listener (not served here): told when a full PIN has been keyed in
// and when the PIN has been deleted back to nothing.
package com.andrognito.pinlockview;

public interface PinLockListener {
    void onComplete(String pin);

    void onEmpty();
}
