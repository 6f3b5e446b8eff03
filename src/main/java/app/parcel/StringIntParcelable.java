/*
 * Immutable name and count pair that writes itself as a safe-parcel object, and StringIntCreator,
 * through CREATOR, reads it back.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StringIntParcelable extends AbstractSafeParcelable {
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
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      // Field ids 1 and 2 must match the ids StringIntCreator switches on. With the false flag a
      // null name is left out, and the reader then keeps its null default.
      SafeParcelWriter.writeString(parcel, 1, this.name, false);
      SafeParcelWriter.writeInt(parcel, 2, this.count);
      // Fills in the object length reserved by beginObjectHeader so a reader can find where this
      // object ends.
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }
}
