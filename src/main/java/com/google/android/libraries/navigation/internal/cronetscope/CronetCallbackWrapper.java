/*
 * Wraps a Cronet request callback so that each of its six callback methods calls the delegate with
 * a scope value taken when the wrapper was built. Every override runs the same steps in the same
 * order. It calls am_2.a with the restricted-API permission token and keeps the returned value. It
 * then installs the captured permissionScope and runs the delegate. In a finally block it passes
 * the kept value back to am_2.a. Apart from the delegate and the captured value, the wrapper holds
 * no state.
 */
package com.google.android.libraries.navigation.internal.cronetscope;

import com.google.android.libraries.navigation.internal.zs.am_2;
import com.google.android.libraries.navigation.internal.zs.aq;

import java.nio.ByteBuffer;

import cronet.UrlRequest;
import cronet.UrlResponseInfo;

import org.chromium.net.CronetException;

// Runs each callback inside the scope captured at construction, then restores the caller's scope.
public final class CronetCallbackWrapper extends UrlRequest.Callback {

  /**
   * The field initializer runs on the thread that constructs the wrapper, so this value comes from
   * the thread that called wrap, not from the thread that later invokes the callbacks.
   */
  private final am_2 permissionScope = am_2.a();
  private final UrlRequest.Callback delegate;

  public CronetCallbackWrapper(UrlRequest.Callback delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void onCanceled(UrlRequest urlRequest, UrlResponseInfo urlResponseInfo) {
    am_2 previous =
        am_2.a(aq.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS);
    am_2.a(permissionScope);
    try {
      delegate.onCanceled(urlRequest, urlResponseInfo);
    } finally {
      // Because the restore is in finally, the kept value goes back even when the delegate throws;
      // without it, permissionScope would stay installed on the callback thread after the callback
      // returns.
      am_2.a(previous);
    }
  }

  @Override
  public final void onFailed(
      UrlRequest urlRequest, UrlResponseInfo urlResponseInfo, CronetException e) {
    am_2 previous =
        am_2.a(aq.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS);
    am_2.a(permissionScope);
    try {
      delegate.onFailed(urlRequest, urlResponseInfo, e);
    } finally {
      am_2.a(previous);
    }
  }

  @Override
  public final void onReadCompleted(
      UrlRequest urlRequest, UrlResponseInfo urlResponseInfo, ByteBuffer byteBuffer) throws Exception {
    am_2 previous =
        am_2.a(aq.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS);
    am_2.a(permissionScope);
    try {
      delegate.onReadCompleted(urlRequest, urlResponseInfo, byteBuffer);
    } finally {
      am_2.a(previous);
    }
  }

  @Override
  public final void onRedirectReceived(
      UrlRequest urlRequest,
      UrlResponseInfo urlResponseInfo,
      String newLocationUrl) throws Exception {
    am_2 previous =
        am_2.a(aq.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS);
    am_2.a(permissionScope);
    try {
      delegate.onRedirectReceived(urlRequest, urlResponseInfo, newLocationUrl);
    } finally {
      am_2.a(previous);
    }
  }

  @Override
  public final void onResponseStarted(
      UrlRequest urlRequest, UrlResponseInfo urlResponseInfo) throws Exception {
    am_2 previous =
        am_2.a(aq.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS);
    am_2.a(permissionScope);
    try {
      delegate.onResponseStarted(urlRequest, urlResponseInfo);
    } finally {
      am_2.a(previous);
    }
  }

  @Override
  public final void onSucceeded(
      UrlRequest urlRequest, UrlResponseInfo urlResponseInfo) {
    am_2 previous =
        am_2.a(aq.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS);
    am_2.a(permissionScope);
    try {
      delegate.onSucceeded(urlRequest, urlResponseInfo);
    } finally {
      am_2.a(previous);
    }
  }
}
