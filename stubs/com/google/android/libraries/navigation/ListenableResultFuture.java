// Stand-in for the Navigation SDK's ListenableResultFuture (the SDK is not served): the result of
// an asynchronous SDK call such as Navigator.setDestination, read by get() or handed to a listener
// once it is set.
package com.google.android.libraries.navigation;

import java.util.concurrent.Future;

public interface ListenableResultFuture<T> extends Future<T> {
  /** Called once with the result; at once if the result is already there. */
  void setOnResultListener(OnResultListener<T> listener);

  interface OnResultListener<T> {
    void onResult(T result);
  }
}
