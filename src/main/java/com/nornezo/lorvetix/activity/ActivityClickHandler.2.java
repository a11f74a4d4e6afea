package com.nornezo.lorvetix.activity;

import android.view.View;

import com.nornezo.lorvetix.ai.ui.OcrTakeTextActivity;

public final class ActivityClickHandler implements View.OnClickListener {
    public final BaseActivity target;

    public final int kind;
    public ActivityClickHandler(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                SettingActivity c = (SettingActivity) target;
                int requestCode = SettingActivity.REQUEST_CODE;
                c.finish();
                break;
            }
            default: {
                OcrTakeTextActivity a = (OcrTakeTextActivity) target;
                int idleState = OcrTakeTextActivity.IDLE_STATE;
                a.showLoading();
            }
        }
    }
}
