package router;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.util.text.StringDecoder;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens screens by route path (the router the in-app search was written against): the table names the screen of
 * each path; a screen not in the app is logged and not opened.
 */
public final class RouterHelper {
    private static final RouterHelper INSTANCE = new RouterHelper();
    private static final Map<String, String> ROUTES = new HashMap<>();
    /** The extra each screen reads its id from, under the key its own callers put it. */
    private static final Map<String, String> ID_KEYS = new HashMap<>();

    static {
        ROUTES.put("/scanbox/simpleDocument", "com.nornezo.lorvetix.activity.SimpleDocumentActivity");
        ROUTES.put("/scanbox/image", "com.nornezo.lorvetix.activity.ImageActivity");
        ROUTES.put("/scanbox/viewImage", "com.nornezo.lorvetix.activity.ViewImageActivity");
        ROUTES.put("/scanbox/readPdf", "com.nornezo.lorvetix.activity.ReadPdfActivity");
        ROUTES.put("/scanbox/searchInternal", "com.nornezo.lorvetix.activity.search.SearchInternalActivity");
        ID_KEYS.put("/scanbox/simpleDocument", "docId");
        ID_KEYS.put("/scanbox/image", "docId");
        ID_KEYS.put("/scanbox/viewImage", "myFileId");
        ID_KEYS.put("/scanbox/readPdf", "myFileId");
    }

    public static RouterHelper instance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    /** A request to open the screen of a path, with its extras. */
    public static final class Postcard {
        public final String path;
        public final Intent intent = new Intent();

        Postcard(String path) {
            this.path = path;
        }

        public Postcard withInt(String key, int value) {
            intent.putExtra(key, value);
            return this;
        }

        public void navigation() {
            navigation(com.nornezo.lorvetix.AndroidApplication.instance);
        }

        public void navigation(Context context) {
            String screen = ROUTES.get(path);
            try {
                intent.setClassName(context, screen);
                if (ID_KEYS.containsKey(path)) {
                    intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), intent.getIntExtra(ID_KEYS.get(path), -1));
                }
                Class.forName(screen);
                if (!(context instanceof android.app.Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            } catch (Throwable e) {
                Log.w("RouterHelper", "no screen for " + path, e);
            }
        }
    }
}
