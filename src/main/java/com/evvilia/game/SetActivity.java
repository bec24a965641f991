/*
 * Menu screen whose public methods take a View, the signature of a click handler. start loads an
 * interstitial ad and opens MainActivity once the ad is dismissed, fails to show or fails to load.
 * fenxiang shows a share message containing the app's store link and can copy it to the clipboard.
 * jianyi opens the app's store listing, trying the market scheme first and the web page second.
 */
package com.evvilia.game;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class SetActivity extends AppCompatActivity {

    private InterstitialAd mInterstitialAd;
    /**
     * Stays true once set, so only the first tap on start loads an ad, and extra taps during the
     * load cannot open the game twice.
     */
    private boolean isClick = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
    }

    /**
     * Every outcome, whether the ad is dismissed, fails to show or fails to load, ends in
     * openGame, so the game opens even when no ad is available.
     */
    public void start(View view) {
        if (isClick) {
            return;
        }
        isClick = true;
        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad is requested only when the button is tapped and is shown as soon as it arrives,
        // so the wait before the game opens equals the load time.
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/1111111111", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        // Registered before show so that both the dismiss path and the
                        // show-failure path end in openGame.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                openGame();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                openGame();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                            }
                        });

                        mInterstitialAd.show(SetActivity.this);


                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // On a load failure no ad is shown, and the game opens straight away.
                        mInterstitialAd = null;
                        openGame();
                    }
                });


    }

    /**
     * finish removes this menu from the back stack, so pressing back from the game does not return
     * here.
     */
    private void openGame(){
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    public void fenxiang(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Built from the package name and reused in the dialog text and in the clipboard text, so
        // the two always match.
        final String https = "https://play.google.com/store/apps/details?id=" + getPackageName();
        builder.setMessage("这是一个非常有趣的app，分享您跟我一起使用。下载地址："+ https);
        builder.setPositiveButton("复制以上文字", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", "这是一个非常有趣的app，分享您跟我一起使用。下载地址："+ https);
                // Replaces whatever was on the clipboard with the share text. The toast then
                // confirms the copy.
                clipboard.setPrimaryClip(clip);
                Toast.makeText(SetActivity.this, "复制到剪贴板成功", Toast.LENGTH_SHORT).show();

            }
        });
        // A null listener means the negative button only dismisses the dialog.
        builder.setNegativeButton("取消", null);
        AlertDialog mDialog = builder.create();
        mDialog.show();
    }

    public void jianyi(View view) {
        try{
            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
            // The market scheme only resolves when a store app is installed, and resolveActivity
            // returns null otherwise.
            marketIntent.setData(Uri.parse("market://details?id=" + getPackageName()));
            if(marketIntent.resolveActivity(getPackageManager())!=null){
                startActivity(marketIntent);
            }else{
                Intent webIntent = new Intent(Intent.ACTION_VIEW);
                webIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                // If neither the store app nor a browser can handle the link, the tap does
                // nothing.
                if(webIntent.resolveActivity(getPackageManager())!=null){
                    startActivity(webIntent);
                }
            }
        }catch (ActivityNotFoundException anf){
            Log.e("shezhi", "GoogleMarket Intent not found");
        }
    }
}
