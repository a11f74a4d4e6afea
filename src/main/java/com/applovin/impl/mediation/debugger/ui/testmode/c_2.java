package com.applovin.impl.mediation.debugger.ui.testmode;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nornezo.lib.util.DialogUtils;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.FlashModeCallback;
import com.nornezo.lorvetix.activity.TakeOnePhotoActivity;

import java.util.Arrays;
import java.util.List;

import ui.cardlist.ListItem;

/** Merged click lambda (target, kind). Kind 1: the one-photo camera's flash button lists auto, on, off and torch;
 * the choice goes to FlashModeCallback. */
public final class c_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                TakeOnePhotoActivity activity = (TakeOnePhotoActivity) target;
                List<Integer> icons = Arrays.asList(R.drawable.km, R.drawable.ko, R.drawable.kn, R.drawable.ou);
                List<String> texts = Arrays.asList(activity.getString(R.string.flash_auto), activity.getString(R.string.flash_on),
                        activity.getString(R.string.flash_off), activity.getString(R.string.flash_torch));
                FlashModeCallback callback = new FlashModeCallback(activity);
                DialogUtils.showIconChoiceDialog(activity, activity.getString(R.string.take_one_flash), icons, texts,
                        new DialogUtils.ListCallback() {
                            @Override
                            public void onItemSelected(MaterialDialog dialog, int which) {
                                dialog.dismiss();
                                callback.onItemSelected(which, new ListItem(texts.get(which), icons.get(which)));
                            }
                        }, null);
                return;
            }
            default:
        }
    }
}
