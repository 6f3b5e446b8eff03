package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = C2.b_2.y(parcel);
      String first = null;
      String second = null;

      // Fields are read by id until the recorded end. Unknown ids are skipped, and a missing field
      // stays null.
      while(parcel.dataPosition() < end) {
         int header = C2.b_2.r(parcel);
         int fieldId = C2.b_2.l(header);
         if (fieldId != 1) {
            if (fieldId != 2) {
               C2.b_2.x(parcel, header);
            } else {
               second = C2.b_2.f(parcel, header);
            }
         } else {
            first = C2.b_2.f(parcel, header);
         }
      }

      C2.b_2.k(parcel, end);
      return new StringPairParcelable(first, second);
   }

   @Override
   public final Object[] newArray(int size) {
      return new StringPairParcelable[size];
   }
}
