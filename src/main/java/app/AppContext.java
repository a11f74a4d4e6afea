package app;

import android.app.Application;

import com.nornezo.lorvetix.AndroidApplication;

/** The application, for code that has no Context at hand. */
public final class AppContext {

    public static Application getApplication() {
        return AndroidApplication.instance;
    }

    public static Application get() {
        return getApplication();
    }

    public static Application getApp() {
        return getApplication();
    }
}
