/*
 * Holds the app's DayNightMode in a settable value and exposes it as an observable. The
 * no-argument constructor leaves it unset, while the other seeds an initial mode. isNightMode
 * requires a value to be present and returns that mode's dark flag.
 */
package com.google.android.libraries.navigation.internal.nightmode3;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.nightmode2.DayNightMode;
import com.google.android.libraries.navigation.internal.nightmode2.NightModeState;
import com.google.android.libraries.navigation.internal.wt.Observable;
import com.google.android.libraries.navigation.internal.wt.SettableValue;

/**
 * Holder for the current status of the app's NightMode.
 */
public final class NightModeStatusHolder implements NightModeState {
  public final SettableValue<DayNightMode> status;
  public NightModeStatusHolder() {
    this.status = new SettableValue<>();
  }
  public NightModeStatusHolder(DayNightMode initial) {
    this.status = new SettableValue<>(initial);
  }
  @Override
  public final Observable<DayNightMode> getThemeMode() {
    return status.observable;
  }
  @Override
  public final boolean isNightMode() {
    final DayNightMode value = getThemeMode().getValue();
    // Fails when the holder was built without an initial value and setStatus has not yet run.
    Checks.checkState(value != null, "NightModeStatus must be set before use.");
    return Checks.checkNotNull(value).dark;
  }
  public final void setStatus(DayNightMode status) {
      this.status.update(status);
  }
}
