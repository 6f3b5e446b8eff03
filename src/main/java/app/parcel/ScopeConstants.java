/*
 * Defines one Play services Feature named app_set_id at version 1, both alone and as a one-element
 * array.
 */
package app.parcel;

import com.google.android.gms.common.Feature;

public abstract class ScopeConstants {
   public static final Feature APP_SET_ID_KEY;
   public static final Feature[] APP_SET_ID_KEYS;

   static {
      Feature key = new Feature("app_set_id", 1L);
      APP_SET_ID_KEY = key;
      APP_SET_ID_KEYS = new Feature[]{key};
   }
}
