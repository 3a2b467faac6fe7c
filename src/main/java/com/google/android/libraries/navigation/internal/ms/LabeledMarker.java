/*
 * Implements a_2 and carries one public, mutable label string.
 */
package com.google.android.libraries.navigation.internal.ms;

import com.google.android.libraries.navigation.internal.markers.a_2;

public class LabeledMarker implements a_2 {
  public String label;
}
