/*
 * At process start, builds one shared BillingClient, connects it and, once connected, asks for the
 * details of two in-app products; the results land in public statics that other screens read.
 * Every callback here is asynchronous, so billingReady stays false, skuDetailsList null and isPro
 * false until the matching callback has run, and readers must allow for that.
 */
package com.obneren.tarotcard.tarotreading.application.util;

import android.app.Application;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.Arrays;
import java.util.List;

/**
 * Connects billing at start and keeps the pro state. skuDetailsList holds the free-trial SKU at
 * index 0 and the purchase SKU at index 1; isPro turns true only from a completed purchase.
 */
public class AppApplication extends Application {
    /**
     * Static so any screen can reach the client without a reference to the Application; it is
     * assigned once in onCreate.
     */
    public static BillingClient billingClient;
    /**
     * Stays null until a details query answers OK, and is replaced only on an OK answer, so a
     * failed query keeps the previous list.
     */
    public static List<SkuDetails> skuDetailsList;
    public static boolean billingReady = false;
    public static SkuDetails currentSku;
    public static boolean isPro = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // The builder refuses to build a client without pending-purchase support, so
        // enablePendingPurchases must stay before build.
        billingClient = BillingClient.newBuilder(this)
                .setListener(new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                        // Purchases in any other state, such as pending, are skipped. Nothing in
                        // this class ever sets isPro back to false.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                            for (Purchase purchase : purchases) {
                                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                    isPro = true;
                                }
                            }
                        }
                    }
                })
                .enablePendingPurchases()
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // A failed setup leaves billingReady false and sends no query, and nothing here
                // retries the connection.
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    return;
                }
                billingReady = true;
                SkuDetailsParams params = SkuDetailsParams.newBuilder()
                        .setSkusList(Arrays.asList("tarot_pro_free_trial", "tarot_pro_purchase"))
                        .setType(BillingClient.SkuType.INAPP)
                        .build();
                billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> list) {
                        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            skuDetailsList = list;
                        }
                    }
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
                // After a disconnect only the ready flag drops; the details already fetched stay
                // in skuDetailsList.
                billingReady = false;
            }
        });
    }
}
