// Stand-in for the analytics SDK: one instance per app, which records nothing.
package com.google.firebase.analytics;

import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

public final class FirebaseAnalytics {

    private static final Map<Context, FirebaseAnalytics> instances = new WeakHashMap<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        return instances.computeIfAbsent(context.getApplicationContext(), app -> new FirebaseAnalytics());
    }
}
