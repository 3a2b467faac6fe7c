package app.dalvato;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

/**
 * Base class of the tasks run against an {@link ApiClient}.
 */
public abstract class ClientCallTask {

  /**
   * Builds a failure status (code 19) describing the given remote exception.
   */
  public static Status statusFromRemoteException(RemoteException exception) {
    String exceptionName = exception.getClass().getSimpleName();
    String message = exception.getLocalizedMessage();
    // Message reads "SimpleName: message", e.g. "DeadObjectException: null" when the exception has
    // no message.
    return new Status(19, exceptionName + ": " + message);
  }

  /**
   * The registered type ID for this task.
   */
  public final int type;

  public ClientCallTask(int type) {
    this.type = type;
  }

  public abstract void notifyResult(@NonNull PendingResultRegistry pendingResults,
      boolean succeed);

  /**
   * DeadObjectException may escape so the caller can tell that the remote process died.
   */
  public abstract void execute(ApiClient<?> apiClient) throws DeadObjectException;

  /**
   * Completes the task with a failure status instead of a result.
   */
  public abstract void setFailedResult(@NonNull Status status);

  public abstract void setException(@NonNull Exception e);

}
