/*
 * Rebuilds a StringPairParcelable from safe-parcel data. Field 1 becomes the first string and
 * field 2 the second, and unknown ids are skipped. A string that is absent stays null.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringPairCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // The returned end position bounds the loop, so fields of an enclosing object are never
      // read.
      int end = SafeParcelReader.validateObjectHeader(parcel);
      String first = null;
      String second = null;

      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         int fieldId = SafeParcelReader.getFieldId(header);
         if (fieldId != 1) {
            if (fieldId != 2) {
               // Skipping by header keeps this reader working when the writer adds fields with
               // other ids.
               SafeParcelReader.skipUnknownField(parcel, header);
            } else {
               second = SafeParcelReader.createString(parcel, header);
            }
         } else {
            first = SafeParcelReader.createString(parcel, header);
         }
      }

      // Fails if the fields read don't end exactly where the header said the object ends.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new StringPairParcelable(first, second);
   }

   @Override
   public final Object[] newArray(int size) {
      return new StringPairParcelable[size];
   }
}
