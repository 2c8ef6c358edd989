// Stand-in for the ads SDK's LoadAdError: an AdError raised while loading.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
