package com.google.android.libraries.navigation.internal.cronetscope;

import cronet.UrlRequest;

/**
 * Utilities to wrap a {@code Cronet Net UrlRequest Callback} with permission scope propagation.
 */
public final class CronetCallbacks {

  /**
   * Each call makes a new wrapper, so the scope used is the one at wrap time, not at callback
   * time.
   */
  public static UrlRequest.Callback
      wrap(UrlRequest.Callback delegate) {
    return new CronetCallbackWrapper(delegate);
  }
}
