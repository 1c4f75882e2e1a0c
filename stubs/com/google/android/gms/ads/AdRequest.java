// Stand-in for the ads SDK: an ad request carrying no options.
package com.google.android.gms.ads;

public class AdRequest {
    public AdRequest(AdRequest.Builder builder) {
    }

    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
