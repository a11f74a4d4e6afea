/*
 * Hands a web page's file input to a system picker. The WebView's callback is stored in
 * WebActivity.filePathCallback, and the intent built from the chooser parameters is started with
 * the activity's fileChooserRequestCode.
 */
package app.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.nornezo.lib.ui.WebActivity;

public final class FileChooserChromeClient extends WebChromeClient {
    public final WebActivity activity;

    public FileChooserChromeClient(WebActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        WebActivity webActivity = this.activity;
        ValueCallback valueCallback2 = webActivity.filePathCallback;
        // A callback still pending from an earlier chooser is answered with null, which closes
        // that request before the new one is stored.
        if (valueCallback2 != null) {
            valueCallback2.onReceiveValue(null);
            webActivity.filePathCallback = null;
        }
        webActivity.filePathCallback = valueCallback;
        Intent intent = fileChooserParams.createIntent();
        try {
            webActivity.startActivityForResult(intent, webActivity.fileChooserRequestCode);
            // Returning true tells WebView that the stored callback will be answered later.
            return true;
        } catch (ActivityNotFoundException e) {
            // When no app can handle the intent, the callback is dropped and false is returned, so
            // WebView treats the chooser as not shown.
            webActivity.filePathCallback = null;
            return false;
        }
    }
}
