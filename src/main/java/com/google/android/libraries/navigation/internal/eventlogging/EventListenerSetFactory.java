/*
 * On each a() call, reads the optional client and the batching logger from their providers and
 * returns EventListenerModule.provideListeners' result wrapped by agx.i_2.b. The logger is read
 * even when the set will not contain it.
 */
package com.google.android.libraries.navigation.internal.eventlogging;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.aht.a_2;
import com.google.android.libraries.navigation.internal.logging.Flushable;

import java.util.Set;

public final class EventListenerSetFactory implements com.google.android.libraries.navigation.internal.agx.d {
  private final a_2<at<a_2<BatchingClient>>> optionalClientProvider;

  private final a_2<BatchingEventLogger> batchingLoggerProvider;

  private EventListenerSetFactory(
      a_2<at<a_2<BatchingClient>>> optionalClientProvider,
      a_2<BatchingEventLogger> batchingLoggerProvider) {
    this.optionalClientProvider = optionalClientProvider;
    this.batchingLoggerProvider = batchingLoggerProvider;
  }

  @Override
  public final Object a() {
    return get();
  }

  private final Set<Flushable> get() {
    return provideListeners(optionalClientProvider.a(), batchingLoggerProvider.a());
  }

  public static EventListenerSetFactory create(
      a_2<at<a_2<BatchingClient>>> optionalClientProvider,
      a_2<BatchingEventLogger> batchingLoggerProvider) {
    return new EventListenerSetFactory(optionalClientProvider, batchingLoggerProvider);
  }

  /**
   * Takes the logger as Object and casts it back, so a value that is not a BatchingEventLogger
   * throws ClassCastException.
   */
  private static Set<Flushable> provideListeners(
      at<a_2<BatchingClient>> optionalClient, Object batchingLogger) {
    return com.google.android.libraries.navigation.internal.agx.i_2.b(
        EventListenerModule.provideListeners(optionalClient, (BatchingEventLogger) batchingLogger));
  }
}
