// Stand-in for Google Mobile Ads' AdRequest and its builder (not served here).
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        /**
         * Ignores the id, which the library uses to mark that device for test ads.
         */
        public Builder addTestDevice(String testDeviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
