/*
 * Holds a public SettableValue for listeners next to a private ListenerRegistry. Both are created
 * with each holder instance.
 */
package com.google.android.libraries.navigation.internal.hu;

import com.google.android.libraries.navigation.internal.wt.SettableValue;
import com.google.android.libraries.navigation.internal.ws.ListenerRegistry;

public final class ListenerHolder {
  public final SettableValue<Object> listeners = new SettableValue<>();
  private final ListenerRegistry<Object> registry = new ListenerRegistry<>();
}
