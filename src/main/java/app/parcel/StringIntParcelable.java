package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringIntParcelable extends C2.a_2 {
   public static final Parcelable.Creator<StringIntParcelable> CREATOR = new StringIntCreator();
   private final String name;
   private final int count;

   public StringIntParcelable(String name, int count) {
      this.name = name;
      this.count = count;
   }

   public final int getCount() {
      return this.count;
   }

   public final String getName() {
      return this.name;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = C2.c_2.a(parcel);
      C2.c_2.q(parcel, 1, this.name, false);
      // count is written under id 2, the id StringIntCreator reads it from.
      C2.c_2.k(parcel, 2, this.count);
      C2.c_2.b(parcel, header);
   }
}
