package dramerex;

import androidx.activity.result.ActivityResultCallback;

/**
 * The PIN lock launcher's result callback of the image selector (ImageSelectorFragment): PinLockContract hands the
 * result to the callback of its launch args, so nothing is left to do here.
 */
public final class tw1 implements ActivityResultCallback<Object> {
    @Override
    public void onActivityResult(Object result) {
    }
}
