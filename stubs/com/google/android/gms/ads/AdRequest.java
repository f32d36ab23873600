// Stand-in for the Google Mobile Ads SDK's AdRequest (the SDK is not served here and ad services
// are not rebuilt): a request carries nothing; the apps only build it and hand it to loadAd.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
