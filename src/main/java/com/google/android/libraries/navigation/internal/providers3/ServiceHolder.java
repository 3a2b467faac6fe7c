/*
 * Wraps a Service in a holder from which ServiceProvider reads its service field.
 */
package com.google.android.libraries.navigation.internal.providers3;

import android.app.Service;

/** Holds a {@link Service}. */
public final class ServiceHolder {
  public final Service service;

  public ServiceHolder(Service service) {
    this.service = service;
  }
}
