/*
 * Immutable pair of strings that writes itself as a safe-parcel object, and StringPairCreator,
 * through CREATOR, reads it back.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StringPairParcelable extends AbstractSafeParcelable {
   public static final Parcelable.Creator<StringPairParcelable> CREATOR = new StringPairCreator();
   private final String first;
   private final String second;

   public StringPairParcelable(String first, String second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      // The ids 1 and 2 here must match StringPairCreator. With false, a null string is omitted
      // rather than written, and it still reads back as null.
      SafeParcelWriter.writeString(parcel, 1, this.first, false);
      SafeParcelWriter.writeString(parcel, 2, this.second, false);
      // Closes the header by recording the object's length for the reader.
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }
}
