/*
 * Status event builder whose buildProto always returns the request message supplied at
 * construction. The clock and last status are handed to the superclass unchanged.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.common.Optional;
import com.google.android.libraries.navigation.internal.messages.RequestMessage;
import com.google.android.libraries.navigation.internal.navreport.StatusEventBuilder;
import com.google.android.libraries.navigation.internal.time.Clock2;

/** {@link StatusEventBuilder} that builds a fixed request message. */
final class RouteRequestState extends StatusEventBuilder {
  private final RequestMessage request;

  public RouteRequestState(Clock2 clock, Optional lastStatus, RequestMessage request) {
    super(clock, lastStatus);
    this.request = request;
  }

  @Override
  public final RequestMessage buildProto() {
    // Returns the stored instance itself, so repeated builds yield the same object.
    return request;
  }
}
