/*
 * Runs once per process before any screen. It stores the context before the superclass starts,
 * then sets up the start-up helpers. Last, it parses the saved user back with the shared Gson, so
 * screens opened afterwards already see UserManager.userInfo.
 */
package com.belveza.box;

import android.content.Context;
import android.net.ConnectivityManager;

import app.core.ActivityTracker;
import app.core.BaseApplication;
import app.core.CrashReporter;
import app.core.NetworkStateCallback;
import app.http.repository.UserManager;
import app.util3.AnalyticsTracker;
import app.util3.GsonProvider;

import com.belveza.box.bean.User;

/**
 * The application: keeps the app context for the helpers that read it, and makes the start-up calls
 * (crash reporter, activity tracker, network callback, the saved user).
 */
public class MyApp extends BaseApplication {

    public static Context context;

    /**
     * Returns the same field as getContext(); both return null until onCreate has run.
     */
    public static Context a() {
        return context;
    }

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        // This is set before super.onCreate(), so code run by BaseApplication can already read it.
        context = getApplicationContext();
        super.onCreate();
        CrashReporter.Companion.init();
        registerActivityLifecycleCallbacks(new ActivityTracker());
        ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).registerDefaultNetworkCallback(new NetworkStateCallback());
        // The user saved at the last sign-in (with its tokens), so that a new start can go on with it.
        String savedUser = AnalyticsTracker.INSTANCE.getPrefs().getString("loginUser", "");
        // onCreate runs on the main thread, so setValue is allowed here. Saved text that is not
        // valid User JSON makes Gson throw at this point.
        UserManager.userInfo.setValue(GsonProvider.getGson().fromJson(savedUser, User.class));
    }
}
