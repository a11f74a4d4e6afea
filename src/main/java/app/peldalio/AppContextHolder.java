/*
 * Static holder for a shared instance and the Application, plus a per-instance AppConfig.
 */
package app.peldalio;

import android.app.Application;

import config.AppConfig;

public final class AppContextHolder {

    public static AppContextHolder instance;

    /*
     * 应用全局实例引用
     */
    public static Application application;

    public AppConfig config;
}
