/*
 * Unlock and copy callbacks bound to one fragment. runWhenUnlocked forwards the action to
 * PdfMenuFragment.runAfterUnlock, and copy puts text on the clipboard and confirms with the f5
 * toast.
 */
package app.scan.ui;

import androidx.fragment.app.Fragment;

import app.home.PdfActions;
import com.nornezo.lib.util.MiscUtil;
import com.nornezo.lorvetix.R;
import toast.ToastUtil;

public final class PendingActionDelegate implements PdfActions.UnlockCallback {

    public final Fragment fragment;

    public PendingActionDelegate(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The field is typed as Fragment but must be a PdfMenuFragment here, or the cast throws.
     */
    @Override
    public void runWhenUnlocked(Runnable action) {
        ((PdfMenuFragment) fragment).runAfterUnlock(action);
    }

    /** A text of the OCR result panel's list is copied (the same as ClipboardOrRemoveClickListener kind 0). */
    public void copy(String text) {
        // requireContext throws IllegalStateException when the fragment is detached, so copy must
        // run while it is attached.
        MiscUtil.copyToClipboard(fragment.requireContext(), text);
        ToastUtil.makeText(fragment.requireContext(), 1, fragment.getString(R.string.f5)).show();
    }
}
