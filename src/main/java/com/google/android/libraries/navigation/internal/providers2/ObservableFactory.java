package com.google.android.libraries.navigation.internal.providers2;

import com.google.android.libraries.navigation.internal.wt.Observable;
import com.google.android.libraries.navigation.internal.wt.SettableValue;

/** Creates observables. */
public class ObservableFactory {
  /** Returns the observable of a new settable value. */
  public static Observable<Object> createObservable() {
    // Only the observable side is returned; the settable value that could change it is not kept,
    // so nothing here ever sets it.
    return (new SettableValue<>()).observable;
  }
}
