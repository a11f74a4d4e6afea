package app.dialog;

import android.view.View;


public final class IndexedClickListener implements View.OnClickListener {

    public final int action;

    public final Object target;

    public IndexedClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            // R8 merged InMobi's own click handler here (its other kind); only the sheet's close is the app's
            default -> ((ConfirmBottomSheet) target).dismiss();
        }
    }
}
