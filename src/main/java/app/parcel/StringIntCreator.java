package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringIntCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = C2.b_2.y(parcel);
      String name = null;
      // If field 2 is absent, count stays 0 and name, if absent, stays null.
      int count = 0;

      while(parcel.dataPosition() < end) {
         int header = C2.b_2.r(parcel);
         int fieldId = C2.b_2.l(header);
         if (fieldId != 1) {
            if (fieldId != 2) {
               // Unknown ids are skipped, so a parcel with extra fields still reads.
               C2.b_2.x(parcel, header);
            } else {
               count = C2.b_2.t(parcel, header);
            }
         } else {
            name = C2.b_2.f(parcel, header);
         }
      }

      C2.b_2.k(parcel, end);
      return new StringIntParcelable(name, count);
   }

   @Override
   public final Object[] newArray(int size) {
      return new StringIntParcelable[size];
   }
}
