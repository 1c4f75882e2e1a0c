// Stand-in for the analytics hook that the app does not ship; it does nothing.
package com.obneren.tarotcard.tarotreading.application.activity;

public final class MobclickAgentHelper {
    private MobclickAgentHelper() {
    }

    public static void onBackPressed() {
    }
}
