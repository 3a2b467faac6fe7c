/*
 * Chooses the Flushable set. When optionalClient.c() is true it returns
 * em_2.a(batchingEventLogger); otherwise it returns kh_2.a cast to Set<Flushable>, and the logger
 * argument is unused.
 */
package com.google.android.libraries.navigation.internal.eventlogging;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.aag.em_2;
import com.google.android.libraries.navigation.internal.aag.kh_2;
import com.google.android.libraries.navigation.internal.aht.a_2;
import com.google.android.libraries.navigation.internal.logging.Flushable;

import java.util.Set;

public class EventListenerModule {

  public static Set<Flushable> provideListeners(
      at<a_2<BatchingClient>> optionalClient, BatchingEventLogger batchingEventLogger) {
    return optionalClient.c()
        ? em_2.a(batchingEventLogger)
        : (Set<Flushable>) (Set) kh_2.a;
  }
}
