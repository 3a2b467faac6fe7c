/*
 * Collects an optional at options value and a required ah_2 request type, then the no-argument a()
 * creates a new n_2 from them; setters return this for chaining, and the builder can be built more
 * than once.
 */
package com.google.android.libraries.navigation.internal.impression;

import com.google.android.libraries.navigation.internal.clientinfo.ah_2;
import com.google.android.libraries.navigation.internal.route.at;

/** Builder for {@link an_2} instances; the request type is required. */
public final class ImpressionReferenceBuilderImpl extends am_2 {

  private at options;
  private ah_2 requestType;

  @Override
  public final am_2 a(at options) {
    this.options = options;
    return this;
  }

  @Override
  public final am_2 a(ah_2 requestType) {
    if (requestType == null) {
      throw new NullPointerException("Null requestType");
    }
    this.requestType = requestType;
    return this;
  }

  @Override
  public final an_2 a() {
    if (this.requestType == null) {
      throw new IllegalStateException("Missing required properties: requestType");
    }
    // Only the two collected values are passed; the remaining constructor arguments are always
    // null and (byte) 0.
    return new n_2(
        requestType, options, null, null, null, null, null, null, null, null, null, (byte) 0);
  }
}
