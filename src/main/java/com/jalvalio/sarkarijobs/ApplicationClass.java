/*
 * Application entry point that initializes the SDK once per process, before any activity starts.
 */
package com.jalvalio.sarkarijobs;

import sdk.SdkInitializer;

import android.app.Application;

public class ApplicationClass extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SdkInitializer.init(this, "YOUR_APP_ID");
    }
}
