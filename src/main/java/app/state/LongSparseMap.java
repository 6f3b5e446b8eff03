/*
 * Read-only map from long keys to values, held in two parallel arrays. get finds a key's index by
 * binary search and returns the value at that index, or null when the key is absent.
 */
package app.state;

import kotlin.jvm.internal.Intrinsics;

public final class LongSparseMap {
   private final long[] keys;
   private final int size;
   private final Object[] values;

   /**
    * The arrays are kept by reference. keys must be ascending in its first size entries, and
    * values[i] belongs to keys[i].
    */
   public LongSparseMap(int size, long[] keys, Object[] values) {
      Intrinsics.checkNotNullParameter(keys, "keys");
      Intrinsics.checkNotNullParameter(values, "values");
      this.size = size;
      this.keys = keys;
      this.values = values;
   }

   // Binary search over the sorted keys; a negative result means the key is absent.
   private final int indexOfKey(long key) {
      long[] keys = this.keys;
      // Only the first size entries are searched, so the arrays may be longer than size.
      int high = this.size - 1;
      if (high == -1) {
         return -1;
      } else if (high == 0) {
         if (keys[0] == key) {
            return 0;
         } else if (keys[0] > key) {
            return -2;
         } else {
            return -1;
         }
      } else {
         int low = 0;

         while(low <= high) {
            // The sum is formed first and then shifted without sign, so a sum past
            // Integer.MAX_VALUE still gives a correct middle index.
            int mid = low + high >>> 1;
            long diff = keys[mid] - key;
            if (diff < 0L) {
               low = mid + 1;
            } else if (diff > 0L) {
               high = mid - 1;
            } else {
               return mid;
            }
         }

         // For keys [10, 20, 30] and key 25, low becomes 2, then high becomes 1, and the result is
         // -3, meaning the key would sit at index 2.
         return -(low + 1);
      }
   }

   public final Object get(long key) {
      int index = this.indexOfKey(key);
      // Any negative index counts as not found, so get returns null for both absent keys and
      // stored null values.
      if (index >= 0) {
         return this.values[index];
      } else {
         return null;
      }
   }
}
