/*
 * Base for ApiCalls whose outcome goes into a TaskCompletionSource. run calls the subclass's
 * doExecute, and each failure ends up on the task: a status becomes an ApiException, while
 * exceptions are set as they are. Subclasses do the work and complete the task themselves on
 * success.
 */
package app.dalvato;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskApiCall<T> extends FeatureApiCall {
    public final TaskCompletionSource<T> taskSource;

    public TaskApiCall(int type, TaskCompletionSource<T> taskSource) {
        super(type);
        this.taskSource = taskSource;
    }

    @Override
    public final void reportFailure(@NonNull Status status) {
        this.taskSource.setException(new ApiException(status));
    }

    @Override
    public final void reportException(@NonNull Exception exc) {
        this.taskSource.setException(exc);
    }

    @Override
    public final void run(ApiClient<?> apiClient) throws DeadObjectException {
        try {
            doExecute(apiClient);
        } catch (DeadObjectException e) {
            reportFailure(ApiCall.statusOf(e));
            throw e;
        } catch (RemoteException e2) {
            reportFailure(ApiCall.statusOf(e2));
        } catch (RuntimeException e3) {
            this.taskSource.setException(e3);
        }
    }

    /**
     * Must complete taskSource on success; run only handles the failures that escape.
     */
    public abstract void doExecute(ApiClient<?> client) throws RemoteException;
}
