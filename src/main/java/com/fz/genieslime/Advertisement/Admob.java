/*
 * Manages one shared interstitial ad. init creates it and starts loading, and a listener reloads
 * it after each close or failed load and sets adLoaded when an ad is ready. Show counts calls and
 * displays the ad only once the count has reached four and an ad is loaded. Both methods do
 * nothing while GeneralVariable.admobID equals "X", so the stored ID must be copied there before
 * init runs.
 */
package com.fz.genieslime.Advertisement;

import android.content.Context;

import com.fz.genieslime.Device.GeneralVariable;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Admob {

    public static InterstitialAd mInterstitialAd;
    // true once an interstitial has loaded and is ready to show
    public static boolean adLoaded = false;
    public static int threshold = 0;

    public static void init(Context context){
        if(!GeneralVariable.admobID.equals("X")) {
            // Calling init again restarts the count, so the skip cycle begins fresh.
            threshold = 0;
            mInterstitialAd = new InterstitialAd(context);
            mInterstitialAd.setAdUnitId(GeneralVariable.admobID);
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            // Requests a new ad after every close or failed load, so callers never reload; only
            // onAdLoaded sets adLoaded.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adLoaded = true;
                }
                @Override
                public void onAdClosed() {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
        }
    }


    public static void Show(){
        if(!GeneralVariable.admobID.equals("X")) {
            // Calls one to four raise threshold from 0 to 4; the fifth shows the ad if loaded and
            // resets to 0. If no ad is ready, threshold stays at 4 and each later call tries
            // again.
            if (threshold >= 4) {
                if (adLoaded) {
                    mInterstitialAd.show();
                    threshold = 0;
                    adLoaded = false;
                }
            } else {
                threshold++;
            }
        }
    }

}
