/*
 * Starts AppsFlyer through the shared AppsFlyerLib instance once AppsFlyer reports that its
 * session is ready.
 */
package app.util.text;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.share.SessionReadyListener;
import com.nornezo.lorvetix.AndroidApplication;

public final class AppsFlyerSessionListener
    implements SessionReadyListener {
  @Override
  public final void onSessionReady() {
    AndroidApplication app = AndroidApplication.instance;
    AppsFlyerLib.getInstance().start();
  }
}
