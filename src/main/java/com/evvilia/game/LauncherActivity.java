/*
 * Shows a splash layout and an app-open ad, then moves on to SetActivity. onCreate starts a
 * 3-second timer and an ad load at the same time, and the shared isStart flag decides which of
 * them acts. Whichever comes first (the timer running out, the ad loading, or the load failing)
 * sets isStart, and the later ones then skip their work. A loaded ad is shown through showAD, and
 * its dismiss and show-failure callbacks both end in goMain, which opens SetActivity and finishes
 * this screen.
 */
package com.evvilia.game;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class LauncherActivity extends AppCompatActivity {

    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private  AppOpenAd.AppOpenAdLoadCallback loadCallback;

    private AppOpenAd appOpenAd = null;
    /**
     * Becomes true once the screen has committed either to showing an ad or to leaving. Every
     * later timer or load callback checks it first.
     */
    private boolean isStart = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);

        // Go on to the next screen after 3 seconds if no ad has been shown yet.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // For example, if the ad loads at 1.5 s, isStart is already true at 3 s and the
                // timer does nothing. If the load is still pending at 3 s, the timer leaves, and a
                // later onAdLoaded is ignored.
                if (!isStart) {
                    goMain();
                }
            }
        }, 3000);



         loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd appOpenAd) {
                        if (!isStart){
                            // Set before showing so the 3-second timer cannot navigate away while
                            // the ad is on screen.
                            isStart = true;
                            LauncherActivity.this.appOpenAd = appOpenAd;
                            showAD();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        if (!isStart){
                            Log.e("log", "onAdFailedToLoad:" + loadAdError);
                            goMain();
                        }

                    }
                };

        AdRequest request = new AdRequest.Builder().build();
        // The result arrives asynchronously through loadCallback, so the timer posted above can
        // fire before either callback does.
        AppOpenAd.load(
                getApplication(),AD_UNIT_ID, request,
                 AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                loadCallback);

    }

    /**
     * Expects appOpenAd to be non-null, which holds because it is only called from onAdLoaded
     * right after the field is assigned.
     */
    private void showAD() {
        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.e("log", "onAdDismissedFullScreenContent:" );
                        LauncherActivity.this.appOpenAd = null;
                        goMain();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e("log", "adError:" + adError);
                        goMain();
                    }


                    @Override
                    public void onAdShowedFullScreenContent() {
                    }
                };

        // Attached before show so that dismissal or a show failure reaches goMain instead of
        // leaving the user on the splash screen.
        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        appOpenAd.show(LauncherActivity.this);

    }

    /** Leaving the splash screen keeps a late timer or load answer from opening SetActivity. */
    @Override
    protected void onDestroy() {
        isStart = true;
        super.onDestroy();
    }

    private void goMain() {
        // Marks the screen as done so a pending timer or load callback cannot start SetActivity a
        // second time.
        isStart = true;
        Intent intent = new Intent(LauncherActivity.this, SetActivity.class);
        startActivity(intent);
        finish();
    }
}
