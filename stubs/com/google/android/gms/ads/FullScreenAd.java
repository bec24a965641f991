// Stand-in for the Google Mobile Ads service, which is not served here.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** A blank full-screen ad: show() reports it shown and then dismissed. */
public abstract class FullScreenAd {

    private FullScreenContentCallback fullScreenContentCallback;

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    public void show(Activity activity) {
        fullScreenContentCallback.onAdShowedFullScreenContent();
        fullScreenContentCallback.onAdDismissedFullScreenContent();
    }

    /** Answers a load later on the main looper. */
    protected static void answer(Runnable loaded, Runnable failed) {
        new Handler(Looper.getMainLooper()).post(AdRequest.fill ? loaded : failed);
    }
}
