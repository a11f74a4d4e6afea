package app.dialog;

import android.view.View;

import com.inmobi.media.ga_2;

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
            case 0 -> ((ConfirmBottomSheet) target).dismiss();
            default -> ga_2.a((ga_2) target, v);
        }
    }
}
