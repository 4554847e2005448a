// Stand-in for the AppLovin SDK's AppLovinSdk: init hands the listener a new configuration.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        // Calls the listener at once, within this call, unlike the SDK.
        listener.onSdkInitialized(new AppLovinSdkConfiguration());
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration c);
    }
}
