/*
 * Unregisters the listener stored under one key on an ApiClient as a Boolean task. Execution
 * removes the client's registration record for that key, passes the unregistration to that
 * registration's unregister method with this task's source, and clears the listener holder. With
 * no record, the task completes with false.
 */
package app.dalvato;

import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.gmstasks.TaskCompletionSource;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;

public final class FeatureCheckTask extends TaskApiCall<Boolean> {

  /**
   * The listener key whose registration this task checks for feature support and removes.
   */
  public final ListenerHolder.ListenerKey<?> listenerKey;

  public FeatureCheckTask(ListenerHolder.ListenerKey<?> listenerKey,
      TaskCompletionSource<Boolean> taskSource) {
    super(4, taskSource);
    this.listenerKey = listenerKey;
  }

  @Override
  public void notifyResult(@NonNull PendingResultRegistry registry, boolean success) {}

  @Override
  public boolean isSupported(ApiClient<?> client) {
    // True only if a record exists for the key and its featureCheck flag is set.
    RegistrationRecord registrationRecord = client.registrations.get(listenerKey);
    return (registrationRecord != null && registrationRecord.registration.featureCheck);
  }

  @Nullable
  @Override
  public Feature[] getRequiredFeatures(ApiClient<?> client) {
    RegistrationRecord registrationRecord = client.registrations.get(listenerKey);
    // Null when nothing is registered under the key.
    return registrationRecord == null ? null : registrationRecord.registration.features;
  }

  @Override
  public void doExecute(ApiClient<?> client) throws RemoteException {
    // Removal comes first, so a repeated run for the same key finds no record and yields false.
    RegistrationRecord registrationRecord = client.registrations.remove(listenerKey);
    if (registrationRecord != null) {
      ClientCallbackHolder callbackHolder = registrationRecord.callbackHolder;
      Api.Client gmsClient = client.client;
      TaskCompletionSource<Boolean> taskSource = this.taskSource;
      ((RegisteredCallbackHolder) callbackHolder).registrationMethods.unregisterMethod
          .unregisterListener(gmsClient, taskSource);
      ListenerHolder listenerHolder = registrationRecord.registration.listenerHolder;
      // Detaches the holder from its listener.
      listenerHolder.listener = null;
      listenerHolder.listenerKey = null;
    } else {
      taskSource.setResult(false);
    }
  }

}
