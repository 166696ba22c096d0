// Stand-in for the SDK's analytics: each event is logged under tag Ares with its values.
package com.zeus.sdk;

import android.util.Log;

public class AresAnalyticsAgent {
    public static void startLevel(String level) {
        Log.d("Ares", "startLevel " + level);
    }

    public static void failLevel(String level) {
        Log.d("Ares", "failLevel " + level);
    }

    public static void finishLevel(String level) {
        Log.d("Ares", "finishLevel " + level);
    }

    public static void pay(double money, String productId, int num, double price) {
        Log.d("Ares", "pay money=" + money + " productId=" + productId + " num=" + num + " price=" + price);
    }
}
