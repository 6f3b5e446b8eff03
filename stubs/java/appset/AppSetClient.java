// Stand-in for the Play services AppSet client: there are no Play services here, so its task has failed.
package appset;

import android.content.Context;

import app.parcel.TaskProvider;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class AppSetClient implements TaskProvider {
    public AppSetClient(Context context) {
    }

    @Override
    public Task getTask() {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED)));
    }
}
