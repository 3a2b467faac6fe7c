/*
 * Factory yielding an EventSink, which it takes from the getTileCache result of a
 * NavigationContext. Every get() fetches a fresh context from the injected provider and returns
 * the value passed through ProvidesUtil.wrap; no result is cached.
 */
package com.google.android.libraries.navigation.internal.clientparameters;

import com.google.android.libraries.navigation.internal.di.Factory;
import com.google.android.libraries.navigation.internal.di.ProvidesUtil;
import com.google.android.libraries.navigation.internal.features.EventSink;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.inject.Provider;

public final class EventSinkProvider implements Factory {
  private final Provider<NavigationContext> source;

  private EventSinkProvider(Provider<NavigationContext> source) {
    this.source = source;
  }

  @Override
  public final Object get() {
    return build();
  }

  /**
   * Public so code holding a context can use it directly, bypassing the factory.
   */
  public static EventSink extractEventSink(NavigationContext instance) {
    return ProvidesUtil.wrap(instance.getTileCache());
  }

  public static EventSinkProvider create(Provider<NavigationContext> source) {
    return new EventSinkProvider(source);
  }

  private final EventSink build() {
    return extractEventSink(source.get());
  }
}
