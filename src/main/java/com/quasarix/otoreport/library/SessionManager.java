package com.quasarix.otoreport.library;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The logged-in member's session (idmem, saldo, komisi, ...) as stored in its own preferences
 * file. One instance per app.
 */
public class SessionManager {
    public static final String PREF_NAME = "session";
    private static SessionManager instance;
    private final Context context;
    private final SharedPreferences prefs;

    private SessionManager(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SessionManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new SessionManager(app);
        }
        return instance;
    }

    /**
     * Every stored entry of the session as text; empty when nobody is logged in.
     */
    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            user.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return user;
    }

    public void logoutUser() {
        prefs.edit().clear().apply();
    }
}
