/*
 * Holds picker options and starts SelectFileActivity with them serialized as JSON in one string
 * extra. All fields must be set before launch is called.
 */
package com.nornezo.lorvetix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import json.JsonSerializer;
import app.util.text.StringDecoder;

public final class SelectFileLauncher {

    /**
     * Computed once, when the class loads, from the external storage root plus a decoded suffix.
     */
    public static final String defaultDir = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{});
    public String[] selectedFiles;

    public String mimeType;

    public String label;

    public int maxCount = 10;

    public String currentDir = defaultDir;

    public final void launch(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SelectFileActivity.class);
        String packedStr = JsonSerializer.toJson(this);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), packedStr);
        activity.startActivityForResult(intent, requestCode);
    }

}
