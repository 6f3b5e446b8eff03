// Stand-in for an outside SDK's start-up, which cannot be had here: there is nothing to start.
package sdk;

import android.content.Context;

public class SdkInitializer {

    public static void init(Context context, String appId) {
    }
}
