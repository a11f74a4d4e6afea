package dialog;

import android.app.Activity;

import com.nornezo.lib.util.DialogUtils;

/** The dialogs under the names the in-app search calls them by. */
public final class DialogHelper {
    private DialogHelper() {
    }

    /** Asks for a password; callback gets what was typed. */
    public static void showConfirm(Activity activity, String title, String positiveText, String negativeText,
            DialogUtils.InputCallback callback) {
        DialogUtils.showInputDialog(activity, title, positiveText, negativeText, callback);
    }
}
