package com.google.android.libraries.navigation.internal.incidents;

/** Holds a primary and a secondary style string. */
public abstract class IconPair {
  /**
   * Style for the primary (day or light) context.
   */
  public abstract String getPrimary();

  /**
   * Style for the secondary (night or dark) context.
   */
  public abstract String getSecondary();
}
