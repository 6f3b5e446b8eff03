package app.parcel;

public abstract class ScopeConstants {
   public static final y2.d_2 APP_SET_ID_KEY;
   public static final y2.d_2[] APP_SET_ID_KEYS;

   static {
      y2.d_2 key = new y2.d_2("app_set_id", 1L);
      APP_SET_ID_KEY = key;
      // The array wraps the same key object as APP_SET_ID_KEY, as its only element.
      APP_SET_ID_KEYS = new y2.d_2[]{key};
   }
}
