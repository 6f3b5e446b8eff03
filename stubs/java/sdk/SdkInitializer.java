// Stand-in for an outside SDK's start-up, which cannot be had here: it only keeps what it is given.
package sdk;

import android.content.Context;

public class SdkInitializer {
    private static Context appContext;
    private static String appId;

    public static void init(Context context, String appId) {
        SdkInitializer.appContext = context.getApplicationContext();
        SdkInitializer.appId = appId;
    }
}
