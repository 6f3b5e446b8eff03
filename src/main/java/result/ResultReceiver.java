/*
 * Sends integer result codes with a Bundle across processes through a binder. Writing it to a
 * parcel creates a ReceiverBinder the first time and writes that binder. The copy read back from
 * the parcel holds a proxy to it and has no handler. When the binder's send is called, the result
 * goes to onReceiveResult, posted to the handler if there is one and otherwise run directly on the
 * calling binder thread.
 */
package result;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.IResultReceiver;

public class ResultReceiver implements Parcelable {

    final boolean local;
    final Handler handler;
    IResultReceiver receiver;

    class ReceiverBinder extends IResultReceiver.Stub {
        ReceiverBinder() {
            super();
        }

        @Override
        public void send(int resultCode, Bundle resultData) {
            // A null handler means onReceiveResult runs on the binder thread that delivered the
            // call, so overrides must not assume they run on the main thread.
            Handler handler = ResultReceiver.this.handler;
            if (handler != null) {
                handler.post(ResultReceiver.this.new ResultRunnable(resultCode, resultData));
            } else {
                ResultReceiver.this.onReceiveResult(resultCode, resultData);
            }
        }
    }

    class ResultRunnable implements Runnable {
        final int resultCode;
        final Bundle resultData;

        ResultRunnable(int resultCode, Bundle resultData) {
            this.resultCode = resultCode;
            this.resultData = resultData;
        }

        public void run() {
            ResultReceiver.this.onReceiveResult(this.resultCode, this.resultData);
        }
    }

    /**
     * Copies rebuilt from a parcel are never local and have no handler; they only hold the proxy
     * for the binder that was written.
     */
    ResultReceiver(Parcel parcel) {
        this.local = false;
        this.handler = null;
        this.receiver = IResultReceiver.Stub.asInterface(parcel.readStrongBinder());
    }

    /**
     * Does nothing by default; subclasses override it to handle results.
     */
    protected void onReceiveResult(int resultCode, Bundle resultData) {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The lock ensures that concurrent writes create only one ReceiverBinder, so every parcel
        // refers to the same binder.
        synchronized (this) {
            if (this.receiver == null) {
                this.receiver = new ReceiverBinder();
            }
            parcel.writeStrongBinder(this.receiver.asBinder());
        }
    }

    public static final Parcelable.Creator<ResultReceiver> CREATOR = new Parcelable.Creator<ResultReceiver>() {
        public ResultReceiver createFromParcel(Parcel parcel) {
            return new ResultReceiver(parcel);
        }

        public ResultReceiver[] newArray(int size) {
            return new ResultReceiver[size];
        }
    };
}
