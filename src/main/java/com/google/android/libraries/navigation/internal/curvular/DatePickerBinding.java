package com.google.android.libraries.navigation.internal.curvular;

import android.widget.DatePicker;

/**
 * The values bound to a DatePicker.
 */
public abstract class DatePickerBinding {

  /** Returns the year to use for this DatePicker binding. */
  public abstract Integer getYear();

  /** Returns the month to use for this DatePicker binding. */
  public abstract Integer getMonth();

  /** Returns the day to use for this DatePicker binding. */
  public abstract Integer getDay();

  /** Returns the listener for monitoring date changes in the DatePicker. */
  public abstract DatePicker.OnDateChangedListener getDateChangedListener();
}
