/*
 * Robolectric tests for parcel reading and a Play services task. StringIntParcelable and
 * StringPairParcelable must read back through their CREATOR, including from a SafeParcel blob that
 * carries an extra field. ServiceProvider's task must already be complete and failed with
 * ApiException. withUnknownField builds these blobs by hand with SafeParcelWriter, and bytes
 * marshals a value so two objects can be compared byte by byte.
 */
package app.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.tasks.Task;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {

    /** Fields 1 and 2 as the writers put them, with an unknown field 3 between them. */
    private static Parcel withUnknownField(String first, Object second) {
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, first, false);
        // Field 3 sits between fields 1 and 2, so a reader must skip an id it does not know and
        // cannot rely on field order.
        SafeParcelWriter.writeLong(parcel, 3, 99L);
        if (second instanceof String) {
            SafeParcelWriter.writeString(parcel, 2, (String) second, false);
        } else {
            SafeParcelWriter.writeInt(parcel, 2, (Integer) second);
        }
        SafeParcelWriter.finishObjectHeader(parcel, header);
        // Rewinds so createFromParcel starts reading at the header.
        parcel.setDataPosition(0);
        return parcel;
    }

    private static byte[] bytes(android.os.Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        return parcel.marshall();
    }

    @Test
    public void stringIntReadsBackThroughCreatorSkippingUnknownField() {
        Parcel parcel = Parcel.obtain();
        new StringIntParcelable("jobs", 7).writeToParcel(parcel, 0);
        // Writing and reading share one parcel, so the position must go back to the start after
        // writing.
        parcel.setDataPosition(0);
        StringIntParcelable back = StringIntParcelable.CREATOR.createFromParcel(parcel);
        assertEquals("jobs", back.getName());
        assertEquals(7, back.getCount());

        back = StringIntParcelable.CREATOR.createFromParcel(withUnknownField("news", 3));
        assertEquals("news", back.getName());
        assertEquals(3, back.getCount());
    }

    @Test
    public void stringPairReadsBackThroughCreatorSkippingUnknownField() {
        StringPairParcelable back = StringPairParcelable.CREATOR.createFromParcel(withUnknownField("a", "b"));
        // Comparing marshalled bytes checks both fields without relying on getters or equals. The
        // next line's swapped pair shows the comparison depends on field order.
        assertArrayEquals(bytes(new StringPairParcelable("a", "b")), bytes(back));
        assertFalse(java.util.Arrays.equals(bytes(new StringPairParcelable("b", "a")), bytes(back)));
    }

    @Test
    public void serviceProviderTaskFailsWithoutPlayServices() {
        Task task = ServiceProvider.create(RuntimeEnvironment.getApplication()).getTask();
        assertTrue(task.isComplete());
        assertFalse(task.isSuccessful());
        // A failed Task is complete but not successful, and getException holds the cause.
        assertTrue(task.getException() instanceof ApiException);
    }
}
