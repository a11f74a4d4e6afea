/*
 * Exit click handler for the crop start screen that closes it at once when status is 1 and
 * otherwise asks for confirmation first.
 */
package com.nornezo.lorvetix.activity;

import android.view.View;

import com.applovin.impl.yb_2;
import com.nornezo.lorvetix.R;
import com.nornezo.lib.util.DialogUtils;

public final class ExitConfirmClickListener implements View.OnClickListener {
    public final StartCropActivity activity;

    public ExitConfirmClickListener(StartCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        StartCropActivity _activity = this.activity;
        if (_activity.status == 1) {
            _activity.finish();
        } else {
            // OK and Cancel use the platform's stock labels, the positive handler is built from
            // this listener, and the final argument is passed as null.
            DialogUtils.showConfirmDialog(_activity, _activity.getString(R.string.a44), _activity.getString(R.string.ze), _activity.getString(android.R.string.ok), _activity.getString(android.R.string.cancel), new yb_2(this, 1), null);
        }
    }
}
