// Stand-in for the consent library's entry point: one ConsentInformation per app, no consent form
// required, and a privacy options form that the stand-in dismisses on the main looper.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.WeakHashMap;

public final class UserMessagingPlatform {

    public interface OnFormDoneListener {
        void onFormDone(FormError error);
    }

    private static final Map<Context, ConsentInformation> consentInformation = new WeakHashMap<>();

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        return consentInformation.computeIfAbsent(context.getApplicationContext(), app -> new ConsentInformation());
    }

    /** Loads the consent form and shows it if required (never, here), then calls the listener. */
    public static void b(Activity activity, OnFormDoneListener listener) {
        listener.onFormDone(null);
    }

    /** Shows the privacy options form, then calls the listener once it is dismissed. */
    public static void c(Activity activity, OnFormDoneListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onFormDone(null));
    }
}
