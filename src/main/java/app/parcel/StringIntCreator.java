/*
 * Rebuilds a StringIntParcelable from safe-parcel data. Field 1 becomes the name and field 2 the
 * count, and any other field id is skipped. A field that never appears keeps its default, null for
 * the name or 0 for the count.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringIntCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // validateObjectHeader returns the position where this object's data ends, and that position
      // bounds the loop below.
      int end = SafeParcelReader.validateObjectHeader(parcel);
      String name = null;
      int count = 0;

      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         int fieldId = SafeParcelReader.getFieldId(header);
         if (fieldId != 1) {
            if (fieldId != 2) {
               // Skipping by header lets a writer add fields with new ids without breaking this
               // reader.
               SafeParcelReader.skipUnknownField(parcel, header);
            } else {
               count = SafeParcelReader.readInt(parcel, header);
            }
         } else {
            name = SafeParcelReader.createString(parcel, header);
         }
      }

      // Checks that reading stopped exactly at the object's end, so a length that doesn't match
      // the fields fails here rather than later.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new StringIntParcelable(name, count);
   }

   @Override
   public final Object[] newArray(int size) {
      return new StringIntParcelable[size];
   }
}
