/*
 * Writes each load result straight into MainActivity's public interstitialAd field. With
 * AdContentListener, this sets the field on a successful load and clears it on a failed load or
 * after dismissal.
 */
package com.tarot.reading.app.core;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.obneren.tarotcard.tarotreading.application.MainActivity;

/**
 * Keeps MainActivity's loaded interstitial, or clears it when the load fails.
 */
public class InterstitialLoadHandler extends InterstitialAdLoadCallback {

    public final MainActivity mainActivity;

    public InterstitialLoadHandler(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        mainActivity.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Clearing on failure also drops any ad that an earlier load had stored.
        mainActivity.interstitialAd = null;
    }
}
