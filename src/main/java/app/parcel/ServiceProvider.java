package app.parcel;

import L2.r_2;

import android.content.Context;

public abstract class ServiceProvider {
   /**
    * Every call builds a new r_2 for the given context, and nothing is cached.
    */
   public static TaskProvider create(Context context) {
      return new r_2(context);
   }
}
