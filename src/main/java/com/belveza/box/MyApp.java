package com.belveza.box;

import android.content.Context;
import android.net.ConnectivityManager;

import app.core.ActivityTracker;
import app.core.BaseApplication;
import app.core.CrashReporter;
import app.core.NetworkStateCallback;

/**
 * The application: keeps the app context for the helpers that read it, and makes the start-up calls
 * (crash reporter, activity tracker, network callback).
 */
public class MyApp extends BaseApplication {

    public static Context context;

    public static Context a() {
        return context;
    }

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        context = getApplicationContext();
        super.onCreate();
        CrashReporter.Companion.init();
        registerActivityLifecycleCallbacks(new ActivityTracker());
        ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).registerDefaultNetworkCallback(new NetworkStateCallback());
    }
}
