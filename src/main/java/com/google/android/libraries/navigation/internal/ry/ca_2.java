/*
 * Holds one prefetch's inputs as public mutable fields: the name (a corner's c, or empty for a
 * whole set), the icon and the style used to fetch it.
 */
package com.google.android.libraries.navigation.internal.ry;

// One icon fetch planned for a label prefetch.
final class ca_2 {
  public com.google.android.libraries.navigation.internal.sy.bk_2 c;
  public com.google.android.libraries.navigation.internal.sy.y_2 b;
  public String a;

  public ca_2(
      String name,
      com.google.android.libraries.navigation.internal.sy.y_2 icon,
      com.google.android.libraries.navigation.internal.sy.bk_2 style) {
    this.a = name;
    this.b = icon;
    this.c = style;
  }
}
