/*
 * Plays two roles, chosen by constructor. The String constructor builds a tag holding the process
 * UID and PID and offers level-gated logging helpers. The ManageMyFileActivity constructor makes
 * it an er.f subscriber that refreshes the file list or shows an error toast. target is a String
 * in the first case and the activity in the second, and each method casts it, so calling a method
 * of the other role throws ClassCastException.
 */
package com.nornezo.lorvetix.activity;

import dramerex.da_2;
import dramerex.m21;

import android.text.TextUtils;
import android.util.Log;

import com.nornezo.lorvetix.R;

import java.util.IllegalFormatException;
import java.util.Locale;

import app.data.entity.MyFile;
import toast.ToastUtil;

public final class PlayCoreLogger implements er.f {
    public final Object target;

    public PlayCoreLogger(String tagSuffix) {
        // The header reads like "UID: [10123]  PID: [4567] " before da_2.c combines it with
        // tagSuffix.
        StringBuilder header = new StringBuilder("UID: [").append(android.os.Process.myUid()).append("]  PID: [").append(android.os.Process.myPid()).append("] ");
        target = da_2.c(header.toString(), tagSuffix);
    }

    public static void logFormattedSafely(String tag, String messageTemplate, Object... messageArgs) {
        // Formatting is tried only when arguments are given; a template that does not fit them
        // throws IllegalFormatException, and the catch instead appends the arguments after the
        // template, joined by commas inside brackets.
        if (messageArgs.length > 0) {
            try {
                String.format(Locale.US, messageTemplate, messageArgs);
            } catch (IllegalFormatException e) {
                m21.c(messageTemplate, " [").append(TextUtils.join(", ", messageArgs)).append("]");
            }
        }
    }

    public final void logDebug(String message, Object... args) {
      // Each helper first checks the PlayCore tag's level: logDebug uses 5 (Log.WARN) and logInfo
      // uses 4 (Log.INFO).
      if (Log.isLoggable("PlayCore", 5)) {
         logFormattedSafely((String) target, message, args);
      }
   }

    public final void logInfo(String message, Object... args) {
      if (Log.isLoggable("PlayCore", 4)) {
         logFormattedSafely((String) target, message, args);
      }
   }

    @Override
    public final void c(Object o) {
        MyFile file = (MyFile) o;
        ManageMyFileActivity manageMyFileActivity = (ManageMyFileActivity) target;
        if (!manageMyFileActivity.isFinishing()) {
            manageMyFileActivity.refreshList();
        }
    }

    @Override
    public final void e(fr.b_2 disposable) {

    }

    @Override
    public final void onComplete() {

    }

    @Override
    public final void onError(Throwable error) {
        ManageMyFileActivity manageMyFileActivity = (ManageMyFileActivity) target;
        if (!manageMyFileActivity.isFinishing()) {
            ToastUtil.makeText(manageMyFileActivity.getApplicationContext(), 0,
                    manageMyFileActivity.getString(R.string.fd)).show();
        }
    }

    /**
     * This constructor stores the activity that the subscriber callbacks cast back.
     */
    public PlayCoreLogger(ManageMyFileActivity activity) {
        target = activity;
    }
}
