/*
 * Holds two arrays of view nodes for one binder; EMPTY uses the shared empty NONE array as primary
 * and null as secondary.
 */
package com.google.android.libraries.navigation.internal.curvular;

public final class BinderSet<V extends ViewModel2> {
  public static final BinderSet<ViewModel2> EMPTY = new BinderSet<ViewModel2>(ViewNode.NONE, null);
  public final ViewNode<V>[] primary;
  public final ViewNode<V>[] secondary;

  public BinderSet(ViewNode<V>[] primary, ViewNode<V>[] secondary) {
    this.primary = primary;
    this.secondary = secondary;
  }
}
