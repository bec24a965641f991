// Stand-in for the Google Mobile Ads service, which is not served here.
package com.google.android.gms.ads;

public class AdRequest {

    /** No ad server is reachable, so loads answer with no fill unless a test sets this. */
    public static boolean fill = false;

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
