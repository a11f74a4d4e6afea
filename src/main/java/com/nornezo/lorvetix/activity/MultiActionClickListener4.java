/*
 * One click listener whose action code picks the screen it serves and how target is cast. Action 0
 * returns the selected cloud files, and action 1 opens PDF creation settings from the home
 * fragment. Any other value clears the AI translator input.
 */
package com.nornezo.lorvetix.activity;

import android.content.Intent;
import android.view.View;

import com.nornezo.lorvetix.activity.pdf.create.CreatePdfSettingsActivity;
import com.nornezo.lorvetix.ai.ui.AiTranslatorActivity;
import com.nornezo.lib.util.MiscUtil;

import app.scan.ui.HomeFragment;
import app.util.text.StringDecoder;
import app.home.ActivityUtils;

public final class MultiActionClickListener4 implements View.OnClickListener {
    public final int action;
    public final Object target;

    public MultiActionClickListener4(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch(action) {
            case 0:
                SelectCloudFilesActivity cloudFilesActivity = (SelectCloudFilesActivity) target;
                // With nothing selected, the click is ignored and the screen stays open. Otherwise
                // the result intent carries the chosen files with RESULT_OK.
                if (cloudFilesActivity.selection.size() != 0) {
                    Intent intent = new Intent();
                    intent.putExtra(SelectCloudFilesActivity.EXTRA_RESULT, cloudFilesActivity.getResultFiles());
                    cloudFilesActivity.setResult(-1, intent);
                    cloudFilesActivity.finish();
                    return;
                }
                return;
            case 1:
                HomeFragment fragment = (HomeFragment) target;
                MiscUtil.logClickEvent(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                // The click is logged before the settings screen is opened with an int extra of
                // -1.
                Intent intent = new Intent(fragment.getActivity(), CreatePdfSettingsActivity.class);
                intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), -1);
                // Request code 20012 identifies this launch when a result comes back.
                ActivityUtils.startActivityOnUi(fragment.getActivity(), intent, 20012);
                return;
            default:
                AiTranslatorActivity translatorActivity = (AiTranslatorActivity) target;
                translatorActivity.getBinding().inputEdit.setText("");
                return;
        }
    }
}
