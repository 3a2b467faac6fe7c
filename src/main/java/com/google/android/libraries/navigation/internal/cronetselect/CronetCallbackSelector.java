package com.google.android.libraries.navigation.internal.cronetselect;

import com.google.android.libraries.navigation.internal.cronetscope.CronetCallbacks;
import com.google.android.libraries.navigation.internal.tracing3.Tracing;
import com.google.android.libraries.navigation.internal.zs.aq;

import cronet.UrlRequest;

/**
 * Wraps a Cronet callback with scope propagation when the restricted API permission is granted.
 */
public final class CronetCallbackSelector {
  public static UrlRequest.Callback wrapIfEnabled(
      UrlRequest.Callback delegate) {
    // Without the permission the delegate itself is returned, so callers must not assume they get
    // a CronetCallbackWrapper.
    return Tracing.isRestrictedApiAllowed(aq.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS)
        ? CronetCallbacks.wrap(delegate)
        : delegate;
  }
}
