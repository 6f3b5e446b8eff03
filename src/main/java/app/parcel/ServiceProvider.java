package app.parcel;

import appset.AppSetClient;

import android.content.Context;

public abstract class ServiceProvider {
   /**
    * Every call builds a new AppSetClient for the given context, and nothing is cached.
    */
   public static TaskProvider create(Context context) {
      return new AppSetClient(context);
   }
}
