/*
 * Keeps client ids keyed by ClientType. register and snapshot both synchronize on the registry, so
 * a snapshot never runs while a registration is half applied.
 */
package com.google.android.libraries.navigation.internal.kd;

import com.google.android.libraries.navigation.internal.aag.ar;
import com.google.android.libraries.navigation.internal.aag.dq;

import java.util.List;

/** Stores client ids, grouped by {@link ClientType}. */
public final class ClientIdRegistry {
  private final ar<ClientType, Integer> idsByType = new ar<>();

  public synchronized dq<Integer> snapshot() {
    return dq.a(idsByType.m());
  }

  public synchronized void register(ClientType type, List<Integer> ids) {
    idsByType.b(type, ids);
  }
}
