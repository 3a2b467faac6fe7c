/*
 * Defines a hook that takes a trip builder and returns a builder, possibly changed.
 */
package com.google.android.libraries.navigation.internal.navrequest;

import com.google.android.libraries.navigation.internal.navconfig2.TransitProtos;

public interface RequestModifier
{
  TransitProtos.Trip.Builder modify(TransitProtos.Trip.Builder trip);
}
