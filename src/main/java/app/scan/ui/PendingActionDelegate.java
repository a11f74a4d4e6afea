package app.scan.ui;

import androidx.fragment.app.Fragment;

import app.home.PdfActions;

public final class PendingActionDelegate implements PdfActions.UnlockCallback {

    public final Fragment fragment;

    public PendingActionDelegate(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void runWhenUnlocked(Runnable action) {
        ((PdfMenuFragment) fragment).runAfterUnlock(action);
    }
}
