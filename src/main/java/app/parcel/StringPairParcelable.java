package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairParcelable extends C2.a_2 {
   public static final Parcelable.Creator<StringPairParcelable> CREATOR = new StringPairCreator();
   private final String first;
   private final String second;

   public StringPairParcelable(String first, String second) {
      this.first = first;
      this.second = second;
   }

   /**
    * Fields are written under ids 1 and 2 inside one header. StringPairCreator matches on these
    * ids, so the two must stay in step.
    */
   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = C2.c_2.a(parcel);
      C2.c_2.q(parcel, 1, this.first, false);
      C2.c_2.q(parcel, 2, this.second, false);
      C2.c_2.b(parcel, header);
   }
}
