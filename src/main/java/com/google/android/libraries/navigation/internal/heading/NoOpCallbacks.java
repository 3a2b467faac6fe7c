/*
 * A heading provider whose every method does nothing. HeadingManager selects it in vehicle or
 * low-power mode, so listeners added here receive no heading callbacks, and start and stop have no
 * effect.
 */
package com.google.android.libraries.navigation.internal.heading;

import com.google.android.libraries.navigation.internal.headingapi.HeadingListener;
import com.google.android.libraries.navigation.internal.headingapi.HeadingProvider;
import com.google.android.libraries.navigation.internal.headingapi.StateChange;
import com.google.android.libraries.navigation.internal.headingevents.GestureEndEvent;

/** HeadingProvider that does nothing. */
public final class NoOpCallbacks implements HeadingProvider {
  @Override
  public final void addListener(HeadingListener listener) {}

  @Override
  public final void removeListener(HeadingListener listener) {}

  @Override
  public final void start() {}

  @Override
  public final void onStateChange(StateChange stateChange) {}

  @Override
  public final void stop() {}

  @Override
  public final void handleGestureEnd(GestureEndEvent gestureEndEvent) {}
}
