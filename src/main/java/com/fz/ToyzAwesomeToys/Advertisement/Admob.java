/*
 * Shows a full-screen interstitial ad at most once every five calls to Show, and only when one has
 * finished loading. init must run first to build the shared ad. Its listener marks the ad loaded
 * and requests a new one after each close or failed load. Both methods do nothing while
 * GeneralVariable.admobID is "X".
 */
package com.fz.ToyzAwesomeToys.Advertisement;

import android.content.Context;

import com.fz.ToyzAwesomeToys.Device.GeneralVariable;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Admob {
    public static InterstitialAd mInterstitialAd;
    public static boolean adLoaded=false;
    public static int threshold = 0;
    public static void init(Context context) {
        if(!GeneralVariable.admobID.equals("X")) {
            threshold = 0;
            mInterstitialAd = new InterstitialAd(context);
            mInterstitialAd.setAdUnitId(GeneralVariable.admobID);
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adLoaded=true;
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
            // Counts calls so that threshold climbs from 0 to 4 over four calls and the fifth
            // shows the ad. If none is loaded yet, threshold stays at 4 and each later call tries
            // again.
            if (threshold >= 4) {
                if (adLoaded) {
                    mInterstitialAd.show();
                    threshold = 0;
                    adLoaded=false;
                }
            } else {
                threshold++;
            }
        }
    }
}
