/*
 * Bindable node that can bind, unbind, reset and report visibility; NONE is a shared empty array.
 */
package com.google.android.libraries.navigation.internal.curvular;

public interface ViewNode<V extends ViewModel2> {
  ViewNode[] NONE = new ViewNode[0];

  void reset();

  void onBind(BindingVisitor visitor, V viewModel, boolean force);

  void onUnbind(BindingVisitor visitor, boolean force);

  boolean isVisible();
}
