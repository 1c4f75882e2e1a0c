/*
 * Clears MainActivity's interstitialAd field once the ad closes, so a shown ad is not kept; the
 * field stays null until a load callback sets it again.
 */
package com.tarot.reading.app.core;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.obneren.tarotcard.tarotreading.application.MainActivity;

/**
 * Drops MainActivity's interstitial once it has been dismissed.
 */
public class AdContentListener extends FullScreenContentCallback {

    public final MainActivity mainActivity;

    public AdContentListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        mainActivity.interstitialAd = null;
    }
}
