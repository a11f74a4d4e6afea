/*
 * Serves as both a WebView start-up callback and an activity-result callback over one host object,
 * whose type depends on the interface in use. As a result callback, the host must be a
 * TakeOnePhotoActivity, and a picked Uri goes to its photo picker's onPicked. As a start-up
 * callback, the host is another callback that WebViewCompat.c receives along with the result.
 */
package app.coroutine;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.nornezo.lorvetix.activity.TakeOnePhotoActivity;

import kotlin.jvm.functions.Function1;

public final class e_2 implements WebViewCompat.WebViewStartUpCallback, ActivityResultCallback {
    public final Object host;

    public e_2(Object host) {
        this.host = host;
    }

    @Override
    public void onActivityResult(Object obj) {
        TakeOnePhotoActivity takeOnePhotoActivity = (TakeOnePhotoActivity) this.host;
        Uri uri = (Uri) obj;
        // A null Uri, such as when the picker is dismissed, returns without notifying anyone.
        if (uri == null) {
            takeOnePhotoActivity.getClass();
            return;
        }
        Function1 function1 = takeOnePhotoActivity.photoPicker.onPicked;
        // onPicked may be unset, so the call is skipped when it is null.
        if (function1 != null) {
            function1.invoke(uri);
        }
    }

    @Override
    public void onSuccess(WebViewStartUpResult webViewStartUpResult) {
        WebViewCompat.c((WebViewCompat.WebViewStartUpCallback) this.host, webViewStartUpResult);
    }
}
