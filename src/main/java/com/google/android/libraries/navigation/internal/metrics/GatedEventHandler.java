/*
 * Dispatches client info the same way as ClientInfoDispatcher, except when
 * BugFixFlags.isDetachSurfaceViewEnabled() is on. In that case each dispatch waits for the task
 * from MapsMetricsReporter.getRendererInfo() to complete and goes through only on success.
 */
package com.google.android.libraries.navigation.internal.metrics;

import android.content.Context;

import com.google.android.libraries.navigation.internal.clearcut.ClearcutConfig;
import com.google.android.libraries.navigation.internal.clientinfo.ClientInfoDispatcher;
import com.google.android.libraries.navigation.internal.clientinfo.ClientInfoProto.ClientInfo;
import com.google.android.libraries.navigation.internal.aha.BugFixFlags;
import com.google.android.libraries.navigation.internal.results.Result;
import com.google.android.libraries.navigation.internal.tasks.Task;

/**
 * Extension of the {@link ClientInfoDispatcher} that, when the flag is set, only dispatches once
 * the gating task succeeds.
 */
final class GatedEventHandler extends ClientInfoDispatcher {

  @Override
  public final void dispatch(final ClientInfo clientInfo) {
    if (BugFixFlags.isDetachSurfaceViewEnabled()) {
      Task<Result> task = MapsMetricsReporter.getRendererInfo();
      // With no task, this clientInfo is never dispatched, because nothing stores it for later.
      if (task != null) {
        task.addOnCompleteListener(
            (result) -> {
              // A failed result drops this clientInfo; the listener does not retry.
              if (result.isSuccess()) {
                super.dispatch(clientInfo);
              }
            });
      }
    } else {
      super.dispatch(clientInfo);
    }
  }

  public GatedEventHandler(
      Context context, String version, int minimumClearcutVersion, ClearcutConfig config) {
    // The SDK type is always MAPS; the other arguments pass through unchanged.
    super(context, ClientInfo.SdkType.MAPS, version, minimumClearcutVersion, config);
  }
}
