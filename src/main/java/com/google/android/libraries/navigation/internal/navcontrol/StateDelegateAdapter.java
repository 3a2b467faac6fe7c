/*
 * Adapts a day/night delegate to the Observer interface by passing each changed DayNightMode
 * observable straight to the delegate's onChanged. Nothing is filtered or changed; the delegate
 * receives the same observable object.
 */
package com.google.android.libraries.navigation.internal.navcontrol;

import com.google.android.libraries.navigation.internal.nightmode2.DayNightMode;
import com.google.android.libraries.navigation.internal.wt.Observable;
import com.google.android.libraries.navigation.internal.wt.Observer;

/**
 * Forwards observed changes to a {@link DayNightDelegate}.
 */
final class StateDelegateAdapter implements Observer<DayNightMode> {
  private final DayNightDelegate delegate;

  public StateDelegateAdapter(DayNightDelegate delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void onChanged(Observable<DayNightMode> observable) {
    delegate.onChanged(observable);
  }
}
