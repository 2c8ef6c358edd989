// Stand-in for the consent library's ConsentInformation. No consent is required here: an update
// succeeds on the main looper, and from then on ads may be requested.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {

    public interface OnUpdateSuccessListener {
        void onUpdateSuccess();
    }

    public interface OnUpdateFailureListener {
        void onUpdateFailure(FormError error);
    }

    private boolean updated;

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
                                         OnUpdateSuccessListener success, OnUpdateFailureListener failure) {
        // The activity and parameters are ignored and failure is never called here, while the
        // library queries a server and may fail.
        new Handler(Looper.getMainLooper()).post(() -> {
            updated = true;
            success.onUpdateSuccess();
        });
    }

    /** Whether ads may be requested: true once an update has succeeded. */
    public boolean a() {
        return updated;
    }
}
