package com.google.android.libraries.navigation.internal.u;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aae.Absent;
import com.google.android.libraries.navigation.internal.aae.Optional;
import com.google.android.libraries.navigation.internal.aai.Logger;
import com.google.android.libraries.navigation.internal.abh.PendingFuture;
import com.google.android.libraries.navigation.internal.ld.Trace;
import com.google.android.libraries.navigation.internal.ld.TraceSection;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * Provides the advertising id.
 */
public class AdvertisingIdProvider {

  /**
   * The logger is declared but no method here writes to it.
   */
  private static final Logger logger = Logger.create("com/google/android/libraries/navigation/internal/u/a");

  // The google ad id.
  private final PendingFuture<String> adIdFuture;

  /**
   * Neither argument is stored or used, and nothing here completes the future, so getAdvertisingId
   * returns absent until something else completes it.
   */
  public AdvertisingIdProvider(Context context, Executor backgroundExecutor) {
    adIdFuture = new PendingFuture<>();
  }

  /**
   * Gets the ad id without blocking.
   *
   * <p>If the ad id is not ready or we cannot get an ad id for any reason, this method
   * will return absent.
   */
  public Optional<String> getAdvertisingId() {
    try {
      TraceSection traceSection = Trace.beginSection("AdvertisingIdProvider.get");
      Optional result;
      try {
        // A cancelled future would throw on get, so only a finished, uncancelled future is read;
        // isDone first keeps get from blocking.
        result = adIdFuture.isDone() && !adIdFuture.isCancelled()
            ? Optional.ofNullable((String) adIdFuture.get())
            : Absent.INSTANCE;
      } catch (Throwable thrown) {
        // The section is closed on the failure path too, and a close error is attached to the
        // original throwable rather than replacing it.
        if (traceSection != null) {
          try {
            traceSection.close();
          } catch (Throwable closeError) {
            ThrowableUtil.addSuppressed(thrown, closeError);
          }
        }
        throw thrown;
      }
      if (traceSection != null) {
        traceSection.close();
      }
      return result;
    } catch (ExecutionException | InterruptedException ex) {
      return (Optional<String>) (Optional) Absent.INSTANCE;
    }
  }
}
