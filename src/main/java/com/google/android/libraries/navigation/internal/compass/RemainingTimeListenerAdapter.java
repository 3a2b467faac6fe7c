/*
 * Bridges internal remaining-time change events to the public navigator listener. Each onChanged
 * call becomes one onRemainingTimeOrDistanceChanged on the wrapped listener; the adapter adds
 * nothing else.
 */
package com.google.android.libraries.navigation.internal.compass;

import androidx.annotation.VisibleForTesting;

import com.google.android.libraries.navigation.Navigator;
import com.google.android.libraries.navigation.internal.routeevents.RemainingTimeListener;

/**
 * Adapts a public {@link Navigator.RemainingTimeOrDistanceChangedListener} to a
 * {@link RemainingTimeListener}.
 */
@VisibleForTesting
final class RemainingTimeListenerAdapter implements RemainingTimeListener {

  public final Navigator.RemainingTimeOrDistanceChangedListener listener;

  @Override
  public final void onChanged() {
    listener.onRemainingTimeOrDistanceChanged();
  }

  public RemainingTimeListenerAdapter(
      Navigator.RemainingTimeOrDistanceChangedListener listener) {
    this.listener = listener;
  }

}
