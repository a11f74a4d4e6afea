/*
 * Click listener whose mode picks both the action and the type the owner must have. Mode 0
 * finishes a SelectFontActivity. Any other mode opens an input dialog on a
 * CreatePdfSettingsActivity, prefilled with the current settings title, and sends the result to
 * CreatePdfFileNameListener. An owner of the other type makes the cast throw ClassCastException.
 */
package com.nornezo.lorvetix.activity;

import android.view.View;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.pdf.create.CreatePdfSettingsActivity;
import com.nornezo.lib.util.DialogUtils;

import app.listeners.CreatePdfFileNameListener;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseActivity owner;

    public DialogClickListener(BaseActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                SelectFontActivity fontActivity = (SelectFontActivity) owner;
                fontActivity.finish();
                break;
            }
            default: {
                CreatePdfSettingsActivity settingsActivity = (CreatePdfSettingsActivity) owner;
                // The dialog uses the platform OK and Cancel labels; the entered name is handled
                // by CreatePdfFileNameListener, not by this class.
                DialogUtils.showInputDialog(
                        settingsActivity,
                        settingsActivity.getString(R.string.a3w),
                        settingsActivity.settings.title,
                        settingsActivity.getString(android.R.string.ok),
                        settingsActivity.getString(android.R.string.cancel),
                        new CreatePdfFileNameListener(settingsActivity));
                break;
            }
        }
    }
}
