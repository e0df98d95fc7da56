// Stand-in for Google Mobile Ads' AdRequest: no ad server here, so a request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest(Builder builder) {}

    /**
     * The request as handed to the internal loader; the stand-in has no other form of it.
     */
    public AdRequest getRequestData() {
        return this;
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
