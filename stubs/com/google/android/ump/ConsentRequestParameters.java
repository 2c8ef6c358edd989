// Stand-in for the consent library's request parameters: the app sets none.
package com.google.android.ump;

public class ConsentRequestParameters {

    public static class Builder {

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
