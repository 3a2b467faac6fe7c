/*
 * Converts a finished Boolean task into a result: true passes as null, and false throws
 * ApiException with status code 13.
 */
package app.dalvato;

import androidx.annotation.NonNull;

import app.gmstasks.ResultConverter;
import app.gmstasks.Task;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class UnregisterCompleter implements ResultConverter {

  @Override
  public Object complete(@NonNull Task task) throws Exception {
    // A null result would throw NullPointerException on unboxing.
    if (!(Boolean) task.getResult()) {
      Status status = new Status(13, "listener already unregistered");
      throw new ApiException(status);
    }
    return null;
  }

}
