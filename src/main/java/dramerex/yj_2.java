package dramerex;

import android.app.Activity;

import com.nornezo.lib.util.MiscUtil;

import java.util.ArrayList;

/** The app's mail of one file (R8 placed it in this package): the mail app with the file attached. */
public final class yj_2 {
    private yj_2() {
    }

    public static void c(Activity activity, String title, String path) {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        MiscUtil.mailFiles(activity, title, "", paths);
    }
}
