/*
 * Forwards each event to the client factory's event log while the event config reports that
 * logging is enabled. The config and client providers are queried again for every event, so the
 * enabled check uses whatever config the provider returns at that moment. onEvent is synchronized,
 * so one logger checks and logs concurrent events one at a time.
 */
package com.google.android.libraries.navigation.internal.eventlog;

import androidx.collection.ArrayMap;

import com.google.android.libraries.navigation.internal.session4.AccountSession;
import com.google.android.libraries.navigation.internal.agw.a_2;
import com.google.android.libraries.navigation.internal.eventapi.EventConfig;
import com.google.android.libraries.navigation.internal.eventapi.EventListener;
import com.google.android.libraries.navigation.internal.flags3.ClientFactory;
import com.google.android.libraries.navigation.internal.flags3.PreferenceKeys;
import com.google.android.libraries.navigation.internal.navevents.Event;
import com.google.android.libraries.navigation.internal.routing2.EventMessage;

/** Logs received events while the event config is enabled. */
public final class EventLogger implements EventListener {
  private final a_2<ClientFactory> clientProvider;
  private final a_2<EventConfig> configProvider;

  public EventLogger(
      a_2<ClientFactory> clientProvider,
      a_2<AccountSession> loggerProvider,
      a_2<EventConfig> configProvider) {
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;

    new ArrayMap<>();
  }

  @Override
  public final synchronized void onEvent(Event type, EventMessage.Section.Detail detail) {
    if (configProvider.a().isEnabled()) {
      // Logs under the EVENT_LOG key with the event type and the detail's value; detail is read
      // only on this path, so a null detail throws here only when logging is enabled.
      clientProvider.a().logEvent(PreferenceKeys.EVENT_LOG, type, detail.value);
    }
  }
}
