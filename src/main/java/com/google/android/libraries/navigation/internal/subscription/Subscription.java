/*
 * Pairs a listener with a data source; as a set element it is identified by both, and it reads
 * route status and transforms from the source on each call rather than holding its own values.
 */
package com.google.android.libraries.navigation.internal.subscription;

import com.google.android.libraries.navigation.internal.collect.ImmutableIntMap;
import com.google.android.libraries.navigation.internal.collect.ImmutableSet2;
import com.google.android.libraries.navigation.internal.indoortile.RouteStatusListener;
import com.google.android.libraries.navigation.internal.style2.TileRequest;

import java.util.Arrays;

/**
 * Represents a unique Subscription
 */
final class Subscription {

  public final RouteStatusListener owner;
  private final DataSource2 source;

  public Subscription(RouteStatusListener owner, DataSource2 source) {
    this.owner = owner;
    this.source = source;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof Subscription)) {
      return false;
    }
    Subscription other = (Subscription) o;
    // Equality relies on the source's and owner's own equals; removing a subscription from a set
    // needs a new instance built from the same pair, as the registry does.
    return other.source.equals(this.source) && other.owner.equals(this.owner);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {this.owner, this.source});
  }

  /** Returns the current route status. */
  public TileRequest getStatus() {
    return source.getRoute();
  }

  /** Returns the display transforms by tile key. */
  public ImmutableIntMap<Long, ImmutableSet2<Integer>> getTransformMap() {
    return source.getTransformMap();
  }
}
