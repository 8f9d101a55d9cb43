package com.quasarix.otoreport.library;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.preference.PreferenceManager;

/**
 * The server the app talks to. The address comes from the "server" setting when it is stored,
 * else the default; baseUrl has no trailing slash and linkmedia is baseUrl with one.
 */
public class setting {
    public static final String DEFAULT_SERVER = "https://portal.example";
    public static String baseUrl = DEFAULT_SERVER;
    public static String linkmedia = baseUrl + "/";
    /** The app's version code, sent with every request. */
    public static int versionCode = 0;

    public setting(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String server = prefs.getString("server", "");
        if (server.isEmpty()) {
            server = DEFAULT_SERVER;
        }
        while (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        baseUrl = server;
        linkmedia = baseUrl + "/";
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
