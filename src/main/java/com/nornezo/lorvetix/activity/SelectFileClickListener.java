/*
 * Opens the system content picker from the select-file screen. It builds an intent with a decoded
 * action and category and derives the MIME type from the selected files. It starts the intent for
 * request code 2222, then refreshes the screen's selection whether or not the launch succeeded.
 */
package com.nornezo.lorvetix.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.nornezo.lib.util.MiscUtil;
import com.soltanor.superad.SuperAd;
import app.util.text.StringDecoder;
import toast.ToastUtil;

public final class SelectFileClickListener implements android.view.View.OnClickListener {

    public final SelectFileActivity selectFileActivity;

    public SelectFileClickListener(SelectFileActivity activity) {
        super();
        this.selectFileActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        SelectFileActivity activity = this.selectFileActivity;
        SuperAd.resetTimers();
        try {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.addCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
            StringBuffer stringBuffer = new StringBuffer();
            String[] strArr = activity.options.selectedFiles;
            // A null or empty list both become an empty array, so the loop is skipped and the
            // fallback type below is used.
            if (strArr == null || strArr.length == 0) {
                strArr = new String[0];
            }
            for (String str : strArr) {
                // The first entry and each later entry are prefixed by separately decoded strings
                // and appended to one buffer.
                if (stringBuffer.length() == 0) {
                    stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                } else {
                    stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                }
            }
            if (TextUtils.isEmpty(stringBuffer.toString())) {
                intent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                intent.setType(stringBuffer.toString());
            }
            // The picker's result comes back to the activity's onActivityResult under request code
            // 2222.
            activity.startActivityForResult(intent, 2222);
        } catch (Throwable th) {
            // Any failure, such as no app able to handle the intent, is logged and reported by
            // toast instead of crashing.
            th.printStackTrace();
            MiscUtil.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), th.getMessage());
            ToastUtil.make(activity, 0, StringDecoder.decode(new byte[]{}, new byte[]{})).show();
        }
        // the old list's checked paths (FileListAdapter3) are not on this screen: nothing to clear
        activity.refreshSelection();
    }
}
