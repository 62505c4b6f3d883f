package com.google.android.gms.ads;

/**
 * Stand-in for the ad request of Google's mobile ads SDK: no ad server can be reached here, so a
 * request carries nothing.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
