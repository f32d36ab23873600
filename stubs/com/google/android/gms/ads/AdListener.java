// Stand-in for the Google Mobile Ads SDK's AdListener (the SDK is not served here and ad services
// are not rebuilt): the callbacks that the apps override, each doing nothing by default.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
