/*
 * Checks that writing a ResultReceiver built from a parcel with a null binder hands out the same
 * binder each time, that a copy read back writes that binder too, and that send through it reaches
 * onReceiveResult.
 */
package result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.support.v4.os.IResultReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultReceiverTest {

    /**
     * Rewinds to position 0 after writing so the caller's next read starts at the written binder.
     */
    private static Parcel written(ResultReceiver receiver) {
        Parcel parcel = Parcel.obtain();
        receiver.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void writtenReceiverHandsOutOneBinderThatDeliversResults() throws Exception {
        Parcel empty = Parcel.obtain();
        empty.writeStrongBinder(null);
        empty.setDataPosition(0);
        // One-element arrays let the anonymous subclass store what onReceiveResult receives,
        // because it can only capture effectively final locals.
        Bundle[] got = new Bundle[1];
        int[] code = new int[1];
        ResultReceiver receiver = new ResultReceiver(empty) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle data) {
                code[0] = resultCode;
                got[0] = data;
            }
        };
        IBinder binder = written(receiver).readStrongBinder();
        assertSame(binder, written(receiver).readStrongBinder());
        ResultReceiver copy = ResultReceiver.CREATOR.createFromParcel(written(receiver));
        assertSame(binder, written(copy).readStrongBinder());

        Bundle data = new Bundle();
        IResultReceiver.Stub.asInterface(binder).send(7, data);
        assertEquals(7, code[0]);
        assertSame(data, got[0]);
    }
}
